package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;
import java.util.Collections;

/**
 * The market messages' GeneratedMessage.Builder: a builder's unknown fields, its parent (the
 * enclosing builder, told when this one changes after it was built) and the shared steps of
 * parsing.
 */
public abstract class GeneratedMessageBuilder extends AbstractMessageBuilder {
   protected UnknownFields unknownFields = UnknownFields.DEFAULT_INSTANCE;
   /** Built since the last change, so the next change must tell the parent. */
   protected boolean isClean;
   private BuilderParent parent;
   private BuilderParent meAsParent;

   protected GeneratedMessageBuilder() {
   }

   protected GeneratedMessageBuilder(BuilderParent parent) {
      this.parent = parent;
   }

   public abstract GeneratedMessageBuilder clone();

   @Override
   public abstract ProtoMessage buildPartial();

   @Override
   public abstract ProtoMessage build();

   protected abstract FieldAccessorTable internalGetFieldAccessorTable();

   /** A built builder is clean until its next change. */
   protected final void onBuilt() {
      if (this.parent != null) {
         this.isClean = true;
      }
   }

   /** The first change after a build marks the parent dirty. */
   protected final void onChanged() {
      if (this.isClean && this.parent != null) {
         this.parent.markDirty();
         this.isClean = false;
      }
   }

   /** Nested field builders report their changes as changes of this one. */
   protected final BuilderParent getParentForChildren() {
      if (this.meAsParent == null) {
         this.meAsParent = this::onChanged;
      }
      return this.meAsParent;
   }

   /** Drops the parent, once the parent holds the built message instead of this builder. */
   final void dispose() {
      this.parent = null;
   }

   public final GeneratedMessageBuilder setUnknownFields(UnknownFields unknownFields) {
      this.unknownFields = unknownFields;
      onChanged();
      return this;
   }

   public final GeneratedMessageBuilder mergeUnknownFields(UnknownFields unknownFields) {
      this.unknownFields = UnknownFields.newBuilder(this.unknownFields).mergeFrom(unknownFields).build();
      onChanged();
      return this;
   }

   /** Keeps a field this message does not know; false for an end-group tag. */
   protected final boolean parseUnknownField(CodedInput input, UnknownFieldsBuilder unknownFields,
         ExtensionRegistryLite extensionRegistry, int tag) {
      return unknownFields.mergeFieldFrom(tag, input);
   }

   protected static UninitializedException newUninitializedMessageException(ProtoMessage message) {
      return new UninitializedException(message);
   }

   /**
    * Thrown by build() when a required field is unset. The schema is not recovered, so it names the
    * message type, not the missing fields.
    */
   public static final class UninitializedException extends UninitializedMessageException {
      private static final long serialVersionUID = 1L;

      UninitializedException(ProtoMessage message) {
         super(Collections.singletonList("required fields of " + message.getClass().getSimpleName()));
      }
   }
}
