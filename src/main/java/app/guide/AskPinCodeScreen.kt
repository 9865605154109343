/*
 * A GuideKey that carries an AskPinCodeModel as its payload.
 */
package app.guide

class AskPinCodeScreen(val model: AskPinCodeModel) : GuideKey
