package mpj.ui.screens

// Number of pages shown in the top card pager.
object TopCardPageCount : () -> Int {
    /**
     * With 2, TopCardPage shows faq on page 0 and tutorialVideos on page 1.
     */
    override fun invoke(): Int = 2
}
