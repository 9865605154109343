package app.guide

/**
 * Names a guide a screen can show (a multi-page or single-page guide, the PIN prompt, the
 * streaming help); a null key means no guide is open.
 */
interface GuideKey
