package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.UncheckedIOException;

/**
 * The market messages' AbstractMessageLite.Builder: parsing a whole byte array.
 */
public abstract class AbstractMessageLiteBuilder implements MessageLiteBuilder {
   public abstract AbstractMessageLiteBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry);

   @Override
   public abstract AbstractMessageLiteBuilder clone();

   /** The bytes must hold whole messages, up to their end. */
   public final AbstractMessageLiteBuilder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
      try {
         CodedInput input = CodedInput.newInstance(data);
         mergeFrom(input, ExtensionRegistryLite.getEmptyRegistry());
         input.checkLastTagWas(0);
         return this;
      } catch (UncheckedIOException e) {
         if (e.getCause() instanceof InvalidProtocolBufferException) {
            throw (InvalidProtocolBufferException) e.getCause();
         }
         throw new InvalidProtocolBufferException(e.getCause().getMessage());
      }
   }
}
