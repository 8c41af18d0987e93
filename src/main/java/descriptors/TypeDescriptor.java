package descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** The descriptor a PayloadCodec gives: kotlinx-serialization's SerialDescriptor. */
public interface TypeDescriptor extends SerialDescriptor {
}
