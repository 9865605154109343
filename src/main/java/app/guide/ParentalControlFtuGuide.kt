/*
 * A stateless singleton GuideKey with no payload; data object supplies equality and toString.
 */
package app.guide

data object ParentalControlFtuGuide : GuideKey
