package unnamed;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * GeneratedMessage of the obfuscated protobuf runtime: the base of the market messages. A message
 * writes its own fields; this gives it its unknown fields and its byte form. Some messages name
 * their members as protobuf-java does (writeTo, getSerializedSize...); each such name and its
 * obfuscated one answer the same, and a message overrides one of the two.
 *
 * The recovered messages' constructors do not take their builder, so a message made by a builder
 * has no unknown fields; the builder keeps those it parsed.
 */
public abstract class cid implements cji, Serializable {
   private static final long serialVersionUID = 1L;
   /** alwaysUseFieldBuilders */
   protected static boolean q = false;

   protected cid() {
   }

   protected cid(byte unused) {
   }

   /** getUnknownFields */
   public final UnknownFields f_() {
      return UnknownFields.DEFAULT_INSTANCE;
   }

   public final UnknownFields getUnknownFields() {
      return f_();
   }

   @Override
   public void a(CodedOutput output) throws IOException {
      writeTo(output);
   }

   public void writeTo(CodedOutput output) throws IOException {
      a(output);
   }

   @Override
   public int g() {
      return getSerializedSize();
   }

   public int getSerializedSize() {
      return g();
   }

   @Override
   public boolean f() {
      return isInitialized();
   }

   public boolean isInitialized() {
      return f();
   }

   @Override
   public cji j() {
      return getDefaultInstanceForType();
   }

   public cji getDefaultInstanceForType() {
      return j();
   }

   /** internalGetFieldAccessorTable */
   protected FieldAccessorTable d() {
      return internalGetFieldAccessorTable();
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return d();
   }

   /** newBuilderForType(BuilderParent): a builder nested in parent. */
   protected cjj a(BuilderParent parent) {
      return newBuilderForType(parent);
   }

   protected cjj newBuilderForType(BuilderParent parent) {
      return a(parent);
   }

   @Override
   public cjj h() {
      return newBuilderForType();
   }

   public cjj newBuilderForType() {
      return h();
   }

   @Override
   public cjl i() {
      return toBuilder();
   }

   public cjl toBuilder() {
      return i();
   }

   protected Object writeReplace() {
      return this;
   }

   /** The message's wire form. */
   public final byte[] toByteArray() {
      byte[] result = new byte[g()];
      CodedOutputStream output = CodedOutputStream.newInstance(result);
      try {
         a(new CodedOutput(output));
      } catch (IOException e) {
         throw new IllegalStateException("Writing to a byte array threw an IOException", e);
      }
      output.checkNoSpaceLeft();
      return result;
   }
}
