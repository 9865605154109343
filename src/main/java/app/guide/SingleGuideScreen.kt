/*
 * A GuideKey that selects a one-page guide by its SingleGuideModel value.
 */
package app.guide

import mpj.ui.model.SingleGuideModel

class SingleGuideScreen(val model: SingleGuideModel) : GuideKey
