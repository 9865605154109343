package app.guide

import mpj.ui.model.MultiGuideModel

/**
 * The usage time guide ([MultiGuideModel.USAGE_TIME]) or the wearing time guide
 * ([MultiGuideModel.WEARING_TIME]), depending on what the devices record.
 */
class WearingTimeGuideScreen(val model: MultiGuideModel) : GuideKey
