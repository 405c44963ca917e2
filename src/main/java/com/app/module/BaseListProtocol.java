package com.app.module;

/**
 * Envelope of a list response.
 */
public class BaseListProtocol extends BaseProtocol {
}
