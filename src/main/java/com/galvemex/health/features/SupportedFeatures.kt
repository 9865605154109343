package com.galvemex.health.features

/**
 * A data class that represents supported Health SDK features for a connected device.
 *
 * @param <T> type of the supported features enumeration
 */
data class SupportedFeatures<T>(
  /**
   * Features supported by the firmware built on an older or current version of the product.
   *
   * @see FeaturesRequest.baseProductVersion
   * @see FeaturesRequest.productVersion
   */
  val currentProductVersion: Set<T>,
  /**
   * Features supported by the latest firmware built on a newer version of the product.
   *
   * @see FeaturesRequest.baseProductVersion
   */
  val latestProductVersion: Set<T>
) {
  /**
   * Applies the filter to current and latest product versions of features.
   *
   * @param filter closure that returns the filtering condition for a feature
   * @return instance of [SupportedFeatures] that contains features filtered by the closure
   */
  fun filter(filter: (T) -> Boolean): SupportedFeatures<T> = SupportedFeatures(
    currentProductVersion = currentProductVersion.filter(filter).toSet(),
    latestProductVersion = latestProductVersion.filter(filter).toSet()
  )
}
