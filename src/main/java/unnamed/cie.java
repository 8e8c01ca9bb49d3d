package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import java.util.Collections;

/**
 * GeneratedMessage.Builder of the obfuscated protobuf runtime: a builder's unknown fields, its
 * parent (the enclosing builder, told when this one changes after it was built) and the shared
 * steps of parsing. Some builders name these members as protobuf-java does; those names answer the
 * same.
 */
public abstract class cie extends cdb {
   /** unknownFields */
   protected UnknownFields d = UnknownFields.DEFAULT_INSTANCE;
   /** isClean: built since the last change, so the next change must tell the parent. */
   protected boolean c;
   private BuilderParent parent;
   private BuilderParent meAsParent;

   protected cie() {
   }

   protected cie(BuilderParent parent) {
      this.parent = parent;
   }

   /** clone */
   public abstract cie d();

   /** buildPartial */
   @Override
   public abstract ProtoMessage g();

   /** build */
   @Override
   public abstract ProtoMessage h();

   /*
    * The other names of mergeFrom, clone, buildPartial and build answer as the ones above; the
    * recovered builders override them all the same.
    */
   @Override
   public cdb a(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      return (cdb) c(input, extensionRegistry);
   }

   @Override
   public cjl b(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      return c(input, extensionRegistry);
   }

   @Override
   public cjj b(ProtoMessage other) {
      return a(other);
   }

   @Override
   public cdb e() {
      return d();
   }

   @Override
   public cdd l() {
      return d();
   }

   @Override
   public Object clone() {
      return d();
   }

   @Override
   public MessageLite i() {
      return g();
   }

   @Override
   public MessageLite k() {
      return h();
   }

   /** internalGetFieldAccessorTable */
   protected FieldAccessorTable e_() {
      return internalGetFieldAccessorTable();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return e_();
   }

   @Override
   public Descriptor d_() {
      return getDescriptorForType();
   }

   public Descriptor getDescriptorForType() {
      return d_();
   }

   /** onBuilt: a built builder is clean until its next change. */
   protected final void p() {
      if (this.parent != null) {
         this.c = true;
      }
   }

   /** onChanged: the first change after a build marks the parent dirty. */
   protected final void s() {
      if (this.c && this.parent != null) {
         this.parent.markDirty();
         this.c = false;
      }
   }

   /** getParentForChildren: nested field builders report their changes as changes of this one. */
   protected final BuilderParent r() {
      if (this.meAsParent == null) {
         this.meAsParent = this::s;
      }
      return this.meAsParent;
   }

   /** Drops the parent, once the parent holds the built message instead of this builder. */
   final void dispose() {
      this.parent = null;
   }

   /** setUnknownFields */
   public final cie c(UnknownFields unknownFields) {
      this.d = unknownFields;
      s();
      return this;
   }

   /** mergeUnknownFields */
   public final cie d(UnknownFields unknownFields) {
      this.d = UnknownFields.newBuilder(this.d).mergeFrom(unknownFields).build();
      s();
      return this;
   }

   /** parseUnknownField: keeps a field this message does not know; false for an end-group tag. */
   protected final boolean a(CodedInput input, UnknownFieldsBuilder unknownFields, ExtensionRegistryLite extensionRegistry, int tag) {
      return unknownFields.mergeFieldFrom(tag, input);
   }

   /** newUninitializedMessageException */
   protected static UninitializedException c(ProtoMessage message) {
      return new UninitializedException(message);
   }

   protected final void onBuilt() {
      p();
   }

   protected final void onChanged() {
      s();
   }

   protected final BuilderParent getParentForChildren() {
      return r();
   }

   public final cie setUnknownFields(UnknownFields unknownFields) {
      return c(unknownFields);
   }

   public final cie mergeUnknownFields(UnknownFields unknownFields) {
      return d(unknownFields);
   }

   protected final boolean parseUnknownField(CodedInput input, UnknownFieldsBuilder unknownFields, ExtensionRegistryLite extensionRegistry, int tag) {
      return a(input, unknownFields, extensionRegistry, tag);
   }

   protected static UninitializedException newUninitializedMessageException(ProtoMessage message) {
      return c(message);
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

      /** asInvalidProtocolBufferException */
      public final InvalidProtocolBufferException a() {
         return asInvalidProtocolBufferException();
      }
   }
}
