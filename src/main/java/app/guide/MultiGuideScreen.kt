/*
 * A GuideKey that selects a multi-page guide by its MultiGuideModel value.
 */
package app.guide

import mpj.ui.model.MultiGuideModel

class MultiGuideScreen(val model: MultiGuideModel) : GuideKey
