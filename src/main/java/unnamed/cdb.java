package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * AbstractMessage.Builder of the obfuscated protobuf runtime.
 */
public abstract class cdb extends cdd implements cjj {
   /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
   public abstract cdb a(CodedInput input, ExtensionRegistryLite extensionRegistry);

   /**
    * mergeFrom(Message): a builder merges its own type itself and hands any other type here, which
    * cannot be merged.
    */
   public cdb a(ProtoMessage other) {
      throw new IllegalArgumentException("mergeFrom(Message) can only merge messages of the same type.");
   }

   /** clone */
   public abstract cdb e();
}
