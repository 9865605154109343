package app.di;

import android.content.Context;
import android.net.Uri;

import app.cropping.CropImage;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import inject.InstanceProvider;
import interactor.StringRequestInteractor;
import app.domain.DateTimeUtil;
import app.ui.activitycontract.ActivityContractLauncher;

/**
 * Unscoped; each get() resolves both launchers, the context and DateTimeUtil, in that order, and
 * builds a new interactor.
 */
@DaggerGenerated
@QualifierMetadata({
    "mpj.di.ActivityResults.GetContent",
    "mpj.di.ActivityResults.CropImage",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata
public final class MediaPickerFactory implements Factory<StringRequestInteractor> {
  // Same String-to-Uri launcher type that GetContentContractFactory provides under the GetContent
  // qualifier.
  public final InstanceProvider<ActivityContractLauncher<String, Uri>> getContentLauncher;

  // Same CropInput-to-Uri launcher type that CropImageContractFactory provides under the CropImage
  // qualifier.
  public final InstanceProvider<ActivityContractLauncher<CropImage.CropInput, Uri>> cropImageLauncher;

  public final InstanceProvider<Context> context;

  public final InstanceProvider<DateTimeUtil> dateTimeUtil;

  public MediaPickerFactory(
      InstanceProvider<ActivityContractLauncher<String, Uri>> getContentLauncher,
      InstanceProvider<ActivityContractLauncher<CropImage.CropInput, Uri>> cropImageLauncher,
      InstanceProvider<Context> context, InstanceProvider<DateTimeUtil> dateTimeUtil) {
    this.getContentLauncher = getContentLauncher;
    this.cropImageLauncher = cropImageLauncher;
    this.context = context;
    this.dateTimeUtil = dateTimeUtil;
  }

  @Override
  public StringRequestInteractor get() {
    return provideMediaPicker(getContentLauncher.get(), cropImageLauncher.get(), context.get(), dateTimeUtil.get());
  }

  public static MediaPickerFactory create(
      InstanceProvider<ActivityContractLauncher<String, Uri>> getContentLauncher,
      InstanceProvider<ActivityContractLauncher<CropImage.CropInput, Uri>> cropImageLauncher,
      InstanceProvider<Context> context, InstanceProvider<DateTimeUtil> dateTimeUtil) {
    return new MediaPickerFactory(getContentLauncher, cropImageLauncher, context, dateTimeUtil);
  }

  // Built by ImagePickerModule rather than InteractorModule; a null return throws
  // NullPointerException instead of reaching callers.
  public static StringRequestInteractor provideMediaPicker(
      ActivityContractLauncher<String, Uri> getContentLauncher,
      ActivityContractLauncher<CropImage.CropInput, Uri> cropImageLauncher, Context context,
      DateTimeUtil dateTimeUtil) {
    return Preconditions.checkNotNullFromProvides(
        ImagePickerModule.INSTANCE.providePickImageFromGallery(getContentLauncher, cropImageLauncher, context, dateTimeUtil));
  }
}
