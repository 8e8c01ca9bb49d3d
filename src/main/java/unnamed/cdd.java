package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.UncheckedIOException;

/**
 * AbstractMessageLite.Builder of the obfuscated protobuf runtime: parsing a whole byte array.
 */
public abstract class cdd implements cjl {
   /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
   public abstract cdd c(CodedInput input, ExtensionRegistryLite extensionRegistry);

   /** clone */
   public abstract cdd l();

   @Override
   public abstract Object clone();

   /** mergeFrom(byte[]): the bytes must hold whole messages, up to their end. */
   public final cdd a(byte[] data) throws InvalidProtocolBufferException {
      try {
         CodedInput input = CodedInput.newInstance(data);
         c(input, ExtensionRegistryLite.getEmptyRegistry());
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
