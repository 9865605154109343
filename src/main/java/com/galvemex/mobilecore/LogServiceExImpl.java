package com.galvemex.mobilecore;

/**
 * This implementation of the LogService interface prefixes the tag with the package short name
 * and the logged message with the calling method name.
 **/
public class LogServiceExImpl implements LogService {
  // NOTE: Android restricts the allowed length of the Log tag to 23 characters.
  private static int MAX_TAG_LENGTH = 23;
  private static String PACKAGE_SHORT_NAME = "DA";

  public LogServiceExImpl(final LogService inner) {
    this.inner = inner;
  }

  /**
   * Adds the name of the method that called debug, error, info or warning.
   */
  private String getMessageWithMethod(final String msg) {
    final Throwable tr = new Throwable();
    final StackTraceElement[] stackTrace = tr.fillInStackTrace().getStackTrace();

    // NOTE: The method name is at index 2, because we don't want to include:
    //
    //   index=0: getMessageWithMethod
    //   index=1: the logging method of this class (debug, error, info, warning)
    //
    String methodName = stackTrace[2].getMethodName();

    return methodName + "() " + msg;
  }

  /**
   * Always returns exactly MAX_TAG_LENGTH characters.
   */
  private String getTagWithPackageName(final String tag) {
    // For example, tag "Net" gives "DA/Net" (6 chars), padded with 17 spaces to 23.
    String newTag = PACKAGE_SHORT_NAME + "/" + tag;

    if (newTag.length() > MAX_TAG_LENGTH)
      return truncate(newTag);

    else if (newTag.length() < MAX_TAG_LENGTH)
      return padRight(newTag, MAX_TAG_LENGTH);

    else
      return newTag;
  }

  private static String padRight(String s, int n) {
    return String.format("%1$-" + n + "s", s);
  }

  /**
   * Keeps 21 characters and appends "..", giving 23; for example, a 28-char tag becomes its first
   * 21 chars plus "..".
   */
  private static String truncate(String s) {
    return s.substring(0, Math.min(s.length(), MAX_TAG_LENGTH - 2)) + "..";
  }

  @Override
  public void debug(final String tag, final String msg) {
    this.inner.debug(getTagWithPackageName(tag), getMessageWithMethod(msg));
  }

  @Override
  public void error(final String tag, final String msg) {
    this.inner.error(getTagWithPackageName(tag), getMessageWithMethod(msg));
  }

  @Override
  public void info(final String tag, final String msg) {
    this.inner.info(getTagWithPackageName(tag), getMessageWithMethod(msg));
  }

  @Override
  public void warning(final String tag, final String msg) {
    this.inner.warning(getTagWithPackageName(tag), getMessageWithMethod(msg));
  }

  private final LogService inner;
}
