package ee.evrimex.kurai

/** App colours as plain ARGB ints, for drawing code that has no Context to resolve resources. */
object K {
    const val CARD = 0xFF121218.toInt()         // dark card fill
    const val CARD_LIGHT = 0xFFF1F1F5.toInt()   // light card fill
    const val RED = 0xFFFF2D55.toInt()          // neon red border and jam sigil
    const val TEXT_DIM = 0xFF8A8A99.toInt()     // dim text grey
    const val BLUE = 0xFF4DA3FF.toInt()         // "ai" sigil edge
    const val BLUE_CORE = 0xFFCDE6FF.toInt()    // "ai" sigil core
}
