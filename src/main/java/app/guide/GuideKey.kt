package app.guide

/**
 * Names the guide a screen shows over its content (see [MultiGuideScreen], [SingleGuideScreen],
 * [AskPinCodeScreen], [HowToStreamKey], [ParentalControlFtuGuide]).
 */
interface GuideKey
