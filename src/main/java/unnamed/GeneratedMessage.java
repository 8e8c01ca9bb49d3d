package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * The market messages' GeneratedMessage, their base. A message writes its own fields; this gives
 * it its unknown fields and its byte form.
 *
 * The recovered messages' constructors do not take their builder, so a message made by a builder
 * has no unknown fields; the builder keeps those it parsed.
 */
public abstract class GeneratedMessage implements ProtoMessage, Serializable {
   private static final long serialVersionUID = 1L;
   protected static boolean alwaysUseFieldBuilders = false;

   protected GeneratedMessage() {
   }

   protected GeneratedMessage(byte unused) {
   }

   public final UnknownFields getUnknownFields() {
      return UnknownFields.DEFAULT_INSTANCE;
   }

   protected abstract FieldAccessorTable internalGetFieldAccessorTable();

   /** A builder nested in parent. */
   protected abstract ProtoMessageBuilder newBuilderForType(BuilderParent parent);

   protected Object writeReplace() {
      return this;
   }

   /** The message's wire form. */
   public final byte[] toByteArray() {
      byte[] result = new byte[getSerializedSize()];
      CodedOutputStream output = CodedOutputStream.newInstance(result);
      try {
         writeTo(new CodedOutput(output));
      } catch (IOException e) {
         throw new IllegalStateException("Writing to a byte array threw an IOException", e);
      }
      output.checkNoSpaceLeft();
      return result;
   }
}
