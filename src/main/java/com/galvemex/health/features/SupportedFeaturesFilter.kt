package com.galvemex.health.features

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.features.provider.RequiredObjectsProvider
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * A class that performs filtering of SDK supported features based on device support and corresponding device objects.
 *
 * @param <T> enumeration of SDK features
 * @property supportedObjectsExtractor extractor of device object ids
 * @property requiredObjectsProvider provider of device objects required to support the features of type [T]
 */
internal class SupportedFeaturesFilter<T>(
  private val supportedObjectsExtractor: SupportedObjectsExtractor,
  private val requiredObjectsProvider: RequiredObjectsProvider<T>
) {

  /**
   * A feature is kept only if every object it requires is in deviceObjects. A feature with an
   * empty required set is always kept, because containsAll of an empty collection is true.
   */
  private fun extractFeatures(features: Set<T>, deviceObjects: List<DeviceObjectId>): Set<T> {
    return features.filter {
      deviceObjects.containsAll(requiredObjectsProvider.getRequiredObjects(it))
    }.toSet()
  }

  /**
   * Creates and returns an instance of [SupportedFeatures] that holds the set of [features] filtered according to
   * the given [request].
   *
   * @param request specifies the current product version and the base product version for which the filtered lists of
   * features have to be returned
   * @param features set of all available SDK features to filter
   */
  @Throws(IOException::class, XmlPullParserException::class)
  fun getSupportedFeatures(request: FeaturesRequest, features: Set<T>): SupportedFeatures<T> {
    // Either extraction may throw. The exception propagates and no partial result is returned.
    val currentProductObjects = supportedObjectsExtractor.extractForProductVersion(
      request.productKey, request.productVersion, request.baseProductVersion
    )

    // The latest set ignores request.productVersion and depends only on the product key and base
    // version.
    val latestProductObjects = supportedObjectsExtractor.extractForLatestProductVersion(
      request.productKey, request.baseProductVersion
    )

    return SupportedFeatures(
      currentProductVersion = extractFeatures(features, currentProductObjects),
      latestProductVersion = extractFeatures(features, latestProductObjects)
    )
  }

}
