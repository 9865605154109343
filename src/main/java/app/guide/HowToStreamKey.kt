/*
 * A stateless singleton GuideKey; data object supplies equality and readable toString.
 */
package app.guide

data object HowToStreamKey : GuideKey
