/*
 * Inline wrapper over an Int bit flag; only Touch (1) and Keyboard (2) have names, and toString
 * prints "Error" for any other value.
 */
package input

/**
 * 输入模式
 * 支持触屏模式和键盘模式的区分
 */
@JvmInline
value class InputMode internal constructor(private val value: Int) {
    /**
     * The when compares wrapped Ints, so any InputMode built with 1 matches Touch.
     */
    override fun toString(): String = when (this) {
        Touch -> "Touch"
        Keyboard -> "Keyboard"
        else -> "Error"
    }

    companion object{
        val Touch = InputMode(0b0001)
        val Keyboard = InputMode(0b0010)

    }
}
