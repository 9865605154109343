/*
 * Pulls supported object names out of an info data XML string. It walks the document with a
 * namespace-aware pull parser and collects the Name attribute of each SupportedObject start tag,
 * in document order.
 */
package com.galvemex.health.features

import com.galvemex.health.logger.logD

import java.io.StringReader

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * The XML parser extracts the supported object names from given info data XML
 */
internal object InfoDataXmlParser {
    fun extractHiSupportedObjectsList(xml: String): List<String> {
        logD(TAG, "extractHiSupportedObjectsList:")
        val supportedObjects = mutableListOf<String>()
        val factory = XmlPullParserFactory.newInstance().apply {
            isNamespaceAware = true
        }
        val xmlPullParser = factory.newPullParser().apply {
            setInput(StringReader(xml))
        }
        // Each pass handles one event and then advances, stopping at END_DOCUMENT. Malformed XML
        // makes the parser throw instead of returning a partial list.
        var eventType = xmlPullParser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && xmlPullParser.name == SUPPORTED_OBJECT_TAG_NAME) {
                // The attribute is read with no namespace. Repeated SupportedObject tags with the
                // same name are all kept, since nothing here removes duplicates.
                val attributeValue = xmlPullParser.getAttributeValue(null, SUPPORTED_OBJECT_ATTRIBUTE_NAME_KEY)
                supportedObjects += attributeValue
                logD(TAG, attributeValue)
            }
            eventType = xmlPullParser.next()
        }
        return supportedObjects
    }

    private const val SUPPORTED_OBJECT_TAG_NAME = "SupportedObject"

    private const val SUPPORTED_OBJECT_ATTRIBUTE_NAME_KEY = "Name"
}

private const val TAG = "InfoDataXmlParser"
