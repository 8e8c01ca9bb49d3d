package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * RepeatedFieldBuilder of the obfuscated protobuf runtime: holds a repeated message field of a
 * builder. The list is shared with the messages built from it until the next change copies it;
 * changes are reported to the enclosing builder.
 */
public final class cjx<M extends cid, B extends cie, I extends cjn> {
   /** parent: the enclosing builder; null once the builder is dropped. */
   BuilderParent a;
   private List<M> messages;
   private boolean isMessagesListMutable;
   private boolean isClean;

   public cjx(List<M> messages, boolean isMessagesListMutable, BuilderParent parent, boolean isClean) {
      this.messages = messages;
      this.isMessagesListMutable = isMessagesListMutable;
      this.a = parent;
      this.isClean = isClean;
   }

   private void ensureMutableMessageList() {
      if (!this.isMessagesListMutable) {
         this.messages = new ArrayList<>(this.messages);
         this.isMessagesListMutable = true;
      }
   }

   /** getCount */
   public final int b() {
      return this.messages.size();
   }

   /** isEmpty */
   public final boolean c() {
      return this.messages.isEmpty();
   }

   /** getMessage(index, forBuild) */
   public final M a(int index, boolean forBuild) {
      return this.messages.get(index);
   }

   /** addMessage */
   public final cjx<M, B, I> a(M message) {
      if (message == null) {
         throw new NullPointerException();
      }
      ensureMutableMessageList();
      this.messages.add(message);
      onChanged();
      return this;
   }

   /** addAllMessages */
   public final cjx<M, B, I> a(Collection<? extends M> values) {
      for (M value : values) {
         if (value == null) {
            throw new NullPointerException();
         }
      }
      if (values.isEmpty()) {
         return this;
      }
      ensureMutableMessageList();
      this.messages.addAll(values);
      onChanged();
      return this;
   }

   /** build: the list, frozen and shared with the built message. */
   public final List<M> d() {
      this.isClean = true;
      if (this.isMessagesListMutable) {
         this.messages = Collections.unmodifiableList(this.messages);
         this.isMessagesListMutable = false;
      }
      return this.messages;
   }

   public final boolean isEmpty() {
      return c();
   }

   public final cjx<M, B, I> add(M message) {
      return a(message);
   }

   public final cjx<M, B, I> addAll(Collection<? extends M> values) {
      return a(values);
   }

   public final List<M> build() {
      return d();
   }

   private void onChanged() {
      if (this.isClean && this.a != null) {
         this.a.markDirty();
         this.isClean = false;
      }
   }
}
