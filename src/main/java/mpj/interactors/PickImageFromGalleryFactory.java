/*
 * Builds a PickImageFromGallery from four dependencies: a launcher from String to Uri, a crop
 * launcher from CropInput to Uri, a Context and a DateTimeUtil. The factory keeps one provider per
 * dependency; get asks each in constructor order and passes the results to newInstance, which
 * calls the constructor, so each get yields a new object.
 */
package mpj.interactors;

import android.content.Context;
import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import app.cropping.CropImage.CropInput;

import app.domain.DateTimeUtil;
import app.ui.activitycontract.ActivityContractLauncher;

@ScopeMetadata
@QualifierMetadata({"mpj.di.ActivityResults.GetContent", "mpj.di.ActivityResults.CropImage",
    "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class PickImageFromGalleryFactory implements Factory<PickImageFromGallery> {
  public final javax.inject.Provider<ActivityContractLauncher<String, Uri>> getContentContractProvider;

  public final javax.inject.Provider<ActivityContractLauncher<CropInput, Uri>> cropImageContractProvider;

  // The qualifier metadata names ApplicationContext for the Context injected here.
  public final javax.inject.Provider<Context> contextProvider;

  public final javax.inject.Provider<DateTimeUtil> dateTimeUtilProvider;

  public PickImageFromGalleryFactory(
      javax.inject.Provider<ActivityContractLauncher<String, Uri>> getContentContractProvider,
      javax.inject.Provider<ActivityContractLauncher<CropInput, Uri>> cropImageContractProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DateTimeUtil> dateTimeUtilProvider) {
    this.getContentContractProvider = getContentContractProvider;
    this.cropImageContractProvider = cropImageContractProvider;
    this.contextProvider = contextProvider;
    this.dateTimeUtilProvider = dateTimeUtilProvider;
  }

  @Override
  public PickImageFromGallery get() {
    // Providers are asked left to right: content launcher, crop launcher, Context, DateTimeUtil;
    // if one throws, later ones are not asked.
    return newInstance(getContentContractProvider.get(), cropImageContractProvider.get(), contextProvider.get(), dateTimeUtilProvider.get());
  }

  // Equivalent to the constructor; nothing is checked or cached.
  public static PickImageFromGalleryFactory create(
      javax.inject.Provider<ActivityContractLauncher<String, Uri>> getContentContractProvider,
      javax.inject.Provider<ActivityContractLauncher<CropInput, Uri>> cropImageContractProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<DateTimeUtil> dateTimeUtilProvider) {
    return new PickImageFromGalleryFactory(getContentContractProvider, cropImageContractProvider, contextProvider, dateTimeUtilProvider);
  }

  // Static, so callers holding the four values can build the object without a factory; arguments
  // go to the constructor in the same order.
  public static PickImageFromGallery newInstance(
      ActivityContractLauncher<String, Uri> getContentContract,
      ActivityContractLauncher<CropInput, Uri> cropImageContract, Context context,
      DateTimeUtil dateTimeUtil) {
    return new PickImageFromGallery(getContentContract, cropImageContract, context, dateTimeUtil);
  }
}
