package unnamed;

/**
 * The market messages' SingleFieldBuilder: holds one message field of a builder, either as a
 * built message or, once something is merged into a set value, as that message's builder. Its
 * changes are reported to the enclosing builder.
 */
public final class SingleFieldBuilder<M extends GeneratedMessage, B extends GeneratedMessageBuilder,
      I extends MessageOrBuilder> implements BuilderParent {
   private BuilderParent parent;
   private B builder;
   private M message;
   private boolean isClean;

   public SingleFieldBuilder(M message, BuilderParent parent, boolean isClean) {
      if (message == null) {
         throw new NullPointerException();
      }
      this.message = message;
      this.parent = parent;
      this.isClean = isClean;
   }

   @SuppressWarnings("unchecked")
   public final M getMessage() {
      if (this.message == null) {
         this.message = (M) this.builder.buildPartial();
      }
      return this.message;
   }

   public final M build() {
      this.isClean = true;
      return getMessage();
   }

   public final SingleFieldBuilder<M, B, I> setMessage(M message) {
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

   /** A default value is replaced, a set one gets value merged into it. */
   @SuppressWarnings("unchecked")
   public final SingleFieldBuilder<M, B, I> mergeFrom(M value) {
      if (this.builder == null && this.message == this.message.getDefaultInstanceForType()) {
         this.message = value;
      } else {
         if (this.builder == null) {
            this.builder = (B) this.message.newBuilderForType(this);
            this.builder.mergeFrom(this.message);
            this.builder.onBuilt();
         }
         this.builder.mergeFrom(value);
      }
      onChanged();
      return this;
   }

   /** From the nested builder: the held message is out of date. */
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
