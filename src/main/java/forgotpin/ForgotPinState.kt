package forgotpin

/** The stored backup question and its answer, and the answer typed so far. */
data class ForgotPinState(
    val question: String = "",
    val answer: String = "",
    val input: String = "",
)
