package com.galvemex.platformabstraction.web;

/** HTTP status of a response, in order of the status numbers; UNSPECIFIED for any code not listed. */
public enum HttpStatusCode {
    UNSPECIFIED,
    OK,
    MULTIPLE_CHOICES,
    MOVED_PERMANENTLY,
    BAD_REQUEST,
    FORBIDDEN,
    NOT_FOUND,
    METHOD_NOT_ALLOWED,
    PAYLOAD_TOO_LARGE,
}
