package com.galvemex.platformabstraction.web;

/** HTTP method of a request; the name is the method string sent. */
public enum HttpRequestType {
    GET,
    POST,
    PUT,
    DELETE,
}
