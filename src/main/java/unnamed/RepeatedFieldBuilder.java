package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The market messages' RepeatedFieldBuilder: holds a repeated message field of a builder. The
 * list is shared with the messages built from it until the next change copies it; changes are
 * reported to the enclosing builder.
 */
public final class RepeatedFieldBuilder<M extends GeneratedMessage, B extends GeneratedMessageBuilder,
      I extends MessageOrBuilder> {
   /** The enclosing builder; null once the builder is dropped. */
   BuilderParent parent;
   private List<M> messages;
   private boolean isMessagesListMutable;
   private boolean isClean;

   public RepeatedFieldBuilder(List<M> messages, boolean isMessagesListMutable, BuilderParent parent, boolean isClean) {
      this.messages = messages;
      this.isMessagesListMutable = isMessagesListMutable;
      this.parent = parent;
      this.isClean = isClean;
   }

   private void ensureMutableMessageList() {
      if (!this.isMessagesListMutable) {
         this.messages = new ArrayList<>(this.messages);
         this.isMessagesListMutable = true;
      }
   }

   public final int getCount() {
      return this.messages.size();
   }

   public final boolean isEmpty() {
      return this.messages.isEmpty();
   }

   public final M getMessage(int index, boolean forBuild) {
      return this.messages.get(index);
   }

   public final RepeatedFieldBuilder<M, B, I> addMessage(M message) {
      if (message == null) {
         throw new NullPointerException();
      }
      ensureMutableMessageList();
      this.messages.add(message);
      onChanged();
      return this;
   }

   public final RepeatedFieldBuilder<M, B, I> addAllMessages(Collection<? extends M> values) {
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

   /** The list, frozen and shared with the built message. */
   public final List<M> build() {
      this.isClean = true;
      if (this.isMessagesListMutable) {
         this.messages = Collections.unmodifiableList(this.messages);
         this.isMessagesListMutable = false;
      }
      return this.messages;
   }

   private void onChanged() {
      if (this.isClean && this.parent != null) {
         this.parent.markDirty();
         this.isClean = false;
      }
   }
}
