/*
 * Adapts UnknownFieldSetLite to the UnknownFieldSchema hooks. It reads and replaces the
 * unknownFields of a GeneratedMessageLite, merges two sets, computes a serialized size and writes
 * entries to a Writer. c caches its total in memoizedSerializedSize, where -1 marks a size not yet
 * computed.
 */
package app.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.UnknownFieldSchema;
import com.google.protobuf.UnknownFieldSetLite;
import com.google.protobuf.Writer;

import java.io.IOException;
import java.util.Arrays;

public final class PaymentDetail extends UnknownFieldSchema {

  @Override
  public final UnknownFieldSetLite a(Object message) {
    return ((GeneratedMessageLite) message).unknownFields;
  }

  @Override
  public final int b(Object object) {
    return ((UnknownFieldSetLite) object).a();
  }

  @Override
  public final int c(Object object) {
    int size = ((UnknownFieldSetLite) object).memoizedSerializedSize;
    if (size != -1) return size;

    UnknownFieldSetLite unknownFields = (UnknownFieldSetLite) object;
    int result = 0;
    for (int i = 0; i < unknownFields.count; i++) {
      // A protobuf tag carries the wire type in its low three bits, so shifting right by three
      // leaves the field number; for example, a tag of 26 gives field 3.
      int fieldNumber = unknownFields.tags[i] >>> 3;
      DesignerInfo value = (DesignerInfo) unknownFields.objects[i];
      // Message set item: start and end group tags, type id and payload.
      int tagsSize = CodedOutputStream.t(1) * 2;
      int typeIdSize = CodedOutputStream.u(2, fieldNumber) + tagsSize;
      result += CodedOutputStream.c(3, value) + typeIdSize;
    }
    // Assigning and returning in one step stores the total, so later calls return early at the -1
    // check without looping.
    return unknownFields.memoizedSerializedSize = result;

  }

  @Override
  public final UnknownFieldSetLite e(
      Object destination, Object source) {
    UnknownFieldSetLite mine = (UnknownFieldSetLite) destination;
    UnknownFieldSetLite other = (UnknownFieldSetLite) source;
    // A source equal to DEFAULT_INSTANCE returns the destination unchanged. Otherwise a new set
    // holds the destination's entries followed by the source's: counts 2 and 3 give 5 entries,
    // with the source's at indexes 2 to 4.
    if (!other.equals(UnknownFieldSetLite.DEFAULT_INSTANCE)) {
      int count = mine.count + other.count;
      int[] tags = Arrays.copyOf(mine.tags, count);
      System.arraycopy(other.tags, 0, tags, mine.count, other.count);
      Object[] objects = Arrays.copyOf(mine.objects, count);
      System.arraycopy(other.objects, 0, objects, mine.count, other.count);
      mine = new UnknownFieldSetLite(count, tags, objects, true);
    }
    return mine;
  }

  @Override
  public final void d(Object message) {
    ((GeneratedMessageLite) message).unknownFields.getClass();
  }

  @Override
  public final void f(Object message, Object fields) {
    ((GeneratedMessageLite) message).unknownFields = (UnknownFieldSetLite) fields;
  }

  @Override public final void h(Object object, Writer output)
      throws IOException {
    ((UnknownFieldSetLite) object).b(output);
  }

  /**
   * Writes entries in stored order, each as its field number (tag >>> 3) and its object through
   * output.l; a null set or a null writer throws NullPointerException before anything is written.
   */
  @Override public final void g(Object object, Writer output)
      throws IOException {
    UnknownFieldSetLite unknownFields = (UnknownFieldSetLite) object;
    unknownFields.getClass();
    if (output == null) throw new NullPointerException();
    for (int i = 0; i < unknownFields.count; i++) {
      output.l(unknownFields.tags[i] >>> 3, unknownFields.objects[i]);
    }
  }
}
