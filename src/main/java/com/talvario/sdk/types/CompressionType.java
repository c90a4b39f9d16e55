package com.talvario.sdk.types;

/**
 * Compression of a stored file; UNKNOWN means "detect from the file's first bytes".
 */
public enum CompressionType {
    NONE,
    GZIP,
    BZIP2,
    UNKNOWN
}
