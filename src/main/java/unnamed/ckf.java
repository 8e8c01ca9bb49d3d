package unnamed;

/**
 * SingleFieldBuilder of the obfuscated protobuf runtime: holds one message field of a builder,
 * either as a built message or, once something is merged into a set value, as that message's
 * builder. Its changes are reported to the enclosing builder.
 */
public final class ckf<M extends cid, B extends cie, I extends cjn> implements BuilderParent {
   private BuilderParent parent;
   private B builder;
   private M message;
   private boolean isClean;

   public ckf(M message, BuilderParent parent, boolean isClean) {
      if (message == null) {
         throw new NullPointerException();
      }
      this.message = message;
      this.parent = parent;
      this.isClean = isClean;
   }

   /** getMessage */
   @SuppressWarnings("unchecked")
   public final M b() {
      if (this.message == null) {
         this.message = (M) this.builder.g();
      }
      return this.message;
   }

   /** build */
   public final M c() {
      this.isClean = true;
      return b();
   }

   /** setMessage */
   public final ckf<M, B, I> a(M message) {
      if (message == null) {
         throw new NullPointerException();
      }
      this.message = message;
      if (this.builder != null) {
         this.builder.dispose();
         this.builder = null;
      }
      onChanged();
      return this;
   }

   /** mergeFrom: a default value is replaced, a set one gets value merged into it. */
   @SuppressWarnings("unchecked")
   public final ckf<M, B, I> b(M value) {
      if (this.builder == null && this.message == this.message.j()) {
         this.message = value;
      } else {
         if (this.builder == null) {
            this.builder = (B) this.message.a(this);
            this.builder.b(this.message);
            this.builder.p();
         }
         this.builder.b(value);
      }
      onChanged();
      return this;
   }

   public final M getMessage() {
      return b();
   }

   public final M build() {
      return c();
   }

   public final ckf<M, B, I> setMessage(M message) {
      return a(message);
   }

   public final ckf<M, B, I> mergeFrom(M value) {
      return b(value);
   }

   /** markDirty, from the nested builder: the held message is out of date. */
   @Override
   public final void markDirty() {
      onChanged();
   }

   private void onChanged() {
      if (this.builder != null) {
         this.message = null;
      }
      if (this.isClean && this.parent != null) {
         this.parent.markDirty();
         this.isClean = false;
      }
   }
}
