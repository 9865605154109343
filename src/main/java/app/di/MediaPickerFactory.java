/*
 * Builds a StringRequestInteractor as a Dagger Factory out of two activity-result launchers, an
 * application Context and a DateTimeUtil, by calling
 * ImagePickerModule.INSTANCE.providePickImageFromGallery. The first launcher takes a String and
 * returns a Uri, the second takes a CropImage.CropInput and returns a Uri. Unlike the launcher
 * factories it records no activity scope and takes an application Context.
 */
package app.di;

import android.content.Context;
import android.net.Uri;

import app.cropping.CropImage;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import interactor.StringRequestInteractor;
import app.domain.DateTimeUtil;
import app.ui.activitycontract.ActivityContractLauncher;

@DaggerGenerated
@QualifierMetadata({
    "mpj.di.ActivityResults.GetContent",
    "mpj.di.ActivityResults.CropImage",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata
public final class MediaPickerFactory implements Factory<StringRequestInteractor> {
  public final Provider<ActivityContractLauncher<String, Uri>> getContentLauncher;

  public final Provider<ActivityContractLauncher<CropImage.CropInput, Uri>> cropImageLauncher;

  public final Provider<Context> context;

  public final Provider<DateTimeUtil> dateTimeUtil;

  public MediaPickerFactory(
      Provider<ActivityContractLauncher<String, Uri>> getContentLauncher,
      Provider<ActivityContractLauncher<CropImage.CropInput, Uri>> cropImageLauncher,
      Provider<Context> context, Provider<DateTimeUtil> dateTimeUtil) {
    this.getContentLauncher = getContentLauncher;
    this.cropImageLauncher = cropImageLauncher;
    this.context = context;
    this.dateTimeUtil = dateTimeUtil;
  }

  @Override
  public StringRequestInteractor get() {
    // The four providers are read left to right, in the same order as the parameters of
    // providePickImageFromGallery.
    return provideMediaPicker(getContentLauncher.get(), cropImageLauncher.get(), context.get(), dateTimeUtil.get());
  }

  public static MediaPickerFactory create(
      Provider<ActivityContractLauncher<String, Uri>> getContentLauncher,
      Provider<ActivityContractLauncher<CropImage.CropInput, Uri>> cropImageLauncher,
      Provider<Context> context, Provider<DateTimeUtil> dateTimeUtil) {
    return new MediaPickerFactory(getContentLauncher, cropImageLauncher, context, dateTimeUtil);
  }

  public static StringRequestInteractor provideMediaPicker(
      ActivityContractLauncher<String, Uri> getContentLauncher,
      ActivityContractLauncher<CropImage.CropInput, Uri> cropImageLauncher, Context context,
      DateTimeUtil dateTimeUtil) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        ImagePickerModule.INSTANCE.providePickImageFromGallery(getContentLauncher, cropImageLauncher, context, dateTimeUtil));
  }
}
