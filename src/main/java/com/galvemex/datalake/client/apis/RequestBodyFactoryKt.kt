package com.galvemex.datalake.client.apis

import java.nio.charset.Charset
import okhttp3.FormBody

// Bit 0 of defaultsMask selects the builder's default (null) charset.
internal fun newFormBodyBuilder(
    charset: Charset?,
    defaultsMask: Int
): FormBody.Builder = FormBody.Builder(if ((defaultsMask and 1) != 0) null else charset)
