/*
 * Encodes and decodes values through the given encoder and decoder, and describes them with a
 * TypeDescriptor.
 */
package app.data;

import decoding.ValueDecoder;

import descriptors.TypeDescriptor;

import encoding.ValueEncoder;

public interface PayloadCodec {
    Object decode(ValueDecoder decoder);

    void encode(ValueEncoder encoder, Object value);

    TypeDescriptor getSerialDescriptor();
}
