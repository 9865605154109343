/*
 * Turns an info-item XML string into a CompatibilityDefinition by walking the document with one
 * pull parser that the object holds and reuses on every call. Each CompatibilityDefinition element
 * names a version in its Name attribute and holds the number in Value. The two recognised names
 * fill separate variables. A result is built only when the binaural version was found.
 */
package com.galvemex.mobilesdk.common.internal.infodata

import java.io.StringReader

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Parses InfoData XML.
 */
internal object InfoDataXmlParser {

    private val parser: XmlPullParser = XmlPullParserFactory.newInstance().apply {
        // With namespaces enabled, parser.name yields the local name, so a prefixed
        // CompatibilityDefinition tag still matches.
        isNamespaceAware = true
    }.newPullParser()

    private const val COMPAT_DEF_TAG_NAME = "CompatibilityDefinition"
    private const val COMPAT_DEF_ATTRIBUTE_NAME_KEY = "Name"
    private const val COMPAT_DEF_ATTRIBUTE_VALUE_KEY = "Value"
    private const val COMPAT_DEF_ATTRIBUTE_NAME_BINAURAL_HI_COMPATIBILITY = "BinauralHiCompatibilityVersion"
    private const val COMPAT_DEF_ATTRIBUTE_NAME_HI_CONFIG_DOWNGRADE_COMPATIBILITY = "HiConfigDowngradeCompatibilityVersion"

    /**
     * Extracts the compatibility definition from given XML
     */
    fun extractCompatibilityDefinition(xml: String): CompatibilityDefinition? {
        // Replacing the input restarts the shared parser at START_DOCUMENT for this string, so
        // state from an earlier document does not carry over.
        parser.setInput(StringReader(xml))
        var binauralHiCompatibilityVersion: Int? = null
        var hiConfigDowngradeCompatibilityVersion: Int? = null
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                if (parser.name == COMPAT_DEF_TAG_NAME) {
                    val definitionName = parser.getAttributeValue(
                        null,
                        COMPAT_DEF_ATTRIBUTE_NAME_KEY
                    )
                    // Elements with a missing or unrecognised Name go to the else branch and are
                    // ignored.
                    when (definitionName) {
                        COMPAT_DEF_ATTRIBUTE_NAME_BINAURAL_HI_COMPATIBILITY -> {
                            // Get value
                            val value = parser.getAttributeValue(
                                null,
                                COMPAT_DEF_ATTRIBUTE_VALUE_KEY
                            )
                            // Set variable
                            binauralHiCompatibilityVersion = Integer.parseInt(value)
                        }
                        COMPAT_DEF_ATTRIBUTE_NAME_HI_CONFIG_DOWNGRADE_COMPATIBILITY -> {
                            val value = parser.getAttributeValue(
                                null,
                                COMPAT_DEF_ATTRIBUTE_VALUE_KEY
                            )
                            // A repeated name overwrites the earlier value. A missing or
                            // non-numeric Value makes parseInt throw NumberFormatException.
                            hiConfigDowngradeCompatibilityVersion = Integer.parseInt(value)
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
            // advance to next parsing event
            parser.next()
        }

        // Example: one tag with Name=BinauralHiCompatibilityVersion and Value=3 gives
        // CompatibilityDefinition(3, null). A document holding only a downgrade tag with Value=2
        // gives null.
        return if (binauralHiCompatibilityVersion != null) {
            // We are only using binaural compatibility version for the logic
            CompatibilityDefinition(
                binauralHiCompatibilityVersion = binauralHiCompatibilityVersion,
                hiConfigDowngradeCompatibilityVersion = hiConfigDowngradeCompatibilityVersion
            )
        } else {
            null
        }
    }
}
