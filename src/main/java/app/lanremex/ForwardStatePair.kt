package app.lanremex

import hearing.HdStatePair

/** Forwards the state pair to the view. */
internal suspend fun LanreMexPresenter.forwardStatePair(pair: HdStatePair) {
    // With no view attached, the pair is dropped here.
    view?.onHdStateChanged(pair)
}
