/*
 * Mutable builder for Policy that keeps marker and the rule list either as plain fields or, once
 * they are created, as nested field builders (markerBuilder, rulesBuilder), and each reader and
 * merge checks which form is live. Data comes in through setMarker, addRules, mergeFrom of another
 * Policy or mergeFromStream, and goes out through buildPartial, which copies or builds both fields
 * into a new Policy; build adds the isInitialized check. On the plain path the rules list is
 * copied on its first write (ensureRulesIsMutable) and frozen again in buildPartial, so later
 * writes do not reach a list already given to a built Policy.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolicyBuilder extends GeneratedMessageBuilder implements AnnotationOrBuilder {
   /**
    * Bit 1: marker is set. Bit 2: rules is a private ArrayList this builder may change; when it is
    * clear the list may be shared or unmodifiable and must be copied first.
    */
   private int bitField0_;
   private Record2 marker;
   /**
    * Non-null only after maybeForceBuilderInitialization creates it; marker is then null and every
    * marker read goes through this builder.
    */
   private SingleFieldBuilder<Record2, OptionBuilder, OptionOrBuilder> markerBuilder;
   private List<Rule> rules;
   /**
    * Created by getRulesFieldBuilder, which then sets rules to null; from then on rules are read
    * and added through this builder.
    */
   private RepeatedFieldBuilder<Rule, SettingsBuilder, SettingsOrBuilder2> rulesBuilder;

   PolicyBuilder() {
      this.marker = Record2.getDefaultInstance();
      this.rules = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   PolicyBuilder(BuilderParent parent) {
      super(parent);
      this.marker = Record2.getDefaultInstance();
      this.rules = Collections.emptyList();
      this.maybeForceBuilderInitialization();
   }

   /**
    * When Policy.alwaysUseFieldBuilders is set, nested field builders are made up front and the
    * plain fields are nulled, so later code must check which form is live.
    */
   private void maybeForceBuilderInitialization() {
      if (Policy.alwaysUseFieldBuilders) {
         if (this.markerBuilder == null) {
            this.markerBuilder = new SingleFieldBuilder<>(this.marker, this.getParentForChildren(), this.isClean);
            this.marker = null;
         }

         this.getRulesFieldBuilder();
      }

   }

   @Override
   protected final FieldAccessorTable internalGetFieldAccessorTable() {
      return Descriptors.policyFieldAccessorTable;
   }

   @Override
   public final Descriptor getDescriptorForType() {
      return Policy.getDescriptor();
   }

   @Override
   public final ProtoMessage getDefaultInstanceForType() {
      return Policy.getDefaultInstance();
   }

   public final Policy build() {
      Policy output = this.buildPartial();
      if (!output.isInitialized()) {
         throw newUninitializedMessageException(output);
      } else {
         return output;
      }
   }

   public final Policy buildPartial() {
      int from_bitField0_ = this.bitField0_;
      int to_bitField0_ = 0;
      Policy output = new Policy('\0');
      if ((from_bitField0_ & 1) == 1) {
         // Only bit 1 carries over, because bit 2 records list ownership inside the builder and
         // has no meaning in the message.
         to_bitField0_ |= 1;
      }

      if (this.markerBuilder == null) {
         output.marker = this.marker;
      } else {
         output.marker = this.markerBuilder.build();
      }

      if (this.rulesBuilder == null) {
         // Freezing the list and clearing bit 2 makes the next add copy it first. For example, add
         // A, build P1, then add B: P1 still has [A] and the builder has [A, B].
         if ((this.bitField0_ & 2) == 2) {
            this.rules = Collections.unmodifiableList(this.rules);
            this.bitField0_ &= -3;
         }

         output.rules = this.rules;
      } else {
         output.rules = this.rulesBuilder.build();
      }

      output.bitField0_ = to_bitField0_;
      this.onBuilt();
      return output;
   }

   @Override
   public final GeneratedMessageBuilder clone() {
      return this.cloneBuilder();
   }

   PolicyBuilder(BuilderParent parent, byte unused) {
      this(parent);
   }

   private PolicyBuilder mergeFromMessage(ProtoMessage other) {
      if (other instanceof Policy) {
         return this.mergeFrom((Policy)other);
      } else {
         super.mergeFrom(other);
         return this;
      }
   }

   public final PolicyBuilder mergeFrom(Policy other) {
      if (other == Policy.getDefaultInstance()) {
         return this;
      } else {
         if (other.hasMarker()) {
            Record2 value = other.marker;
            if (this.markerBuilder == null) {
               // A marker already set to a non-default Record2 is merged field by field with
               // value; otherwise value replaces it outright.
               if ((this.bitField0_ & 1) == 1 && this.marker != Record2.getDefaultInstance()) {
                  this.marker = Record2.newBuilder(this.marker).mergeFrom(value).buildPartial();
               } else {
                  this.marker = value;
               }

               this.onChanged();
            } else {
               this.markerBuilder.mergeFrom(value);
            }

            // Set on both paths, after the merge or the replacement.
            this.bitField0_ |= 1;
         }

         if (this.rulesBuilder == null) {
            if (!other.rules.isEmpty()) {
               // A builder with no rules adopts the other's list without copying and clears bit 2,
               // so a later add copies the list before changing it.
               if (this.rules.isEmpty()) {
                  this.rules = other.rules;
                  this.bitField0_ &= -3;
               } else {
                  // Otherwise the list is copied if needed and the other's rules are appended
                  // after this builder's own.
                  this.ensureRulesIsMutable();
                  this.rules.addAll(other.rules);
               }

               this.onChanged();
            }
         } else if (!other.rules.isEmpty()) {
            // If the nested rules builder is empty, it is dropped and replaced by the other's
            // list, rebuilt only when Policy.alwaysUseFieldBuilders asks for builders.
            if (this.rulesBuilder.isEmpty()) {
               this.rulesBuilder.parent = null;
               this.rulesBuilder = null;
               this.rules = other.rules;
               this.bitField0_ &= -3;
               this.rulesBuilder = Policy.alwaysUseFieldBuilders ? this.getRulesFieldBuilder() : null;
            } else {
               this.rulesBuilder.addAllMessages(other.rules);
            }
         }

         this.mergeUnknownFields(other.getUnknownFields());
         return this;
      }
   }

   @Override
   public final boolean isInitialized() {
      // Reads the live form of each field, the nested builder when it exists and otherwise the
      // plain field; the check stops at the first part that is not initialized.
      if (this.hasMarkerField() && !this.getMarker().isInitialized()) {
         return false;
      } else {
         for(int i = 0; i < (this.rulesBuilder == null ? this.rules.size() : this.rulesBuilder.getCount()); ++i) {
            if (!(this.rulesBuilder == null ? this.rules.get(i) : this.rulesBuilder.getMessage(i, false)).isInitialized()) {
               return false;
            }
         }

         return true;
      }
   }

   private PolicyBuilder mergeFromStream(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      UnknownFieldsBuilder unknownFieldsBuilder = UnknownFields.newBuilder(this.unknownFields);

      int tag;
      // readTag returns 0 at the end of input, which ends the loop and stores the unknown fields
      // gathered so far.
      while((tag = input.readTag()) != 0) {
         switch(tag) {
         // Tag 10 is field 1, length-delimited; an existing marker is used as the base, so a
         // repeated field 1 merges into it instead of replacing it.
         case 10:
            OptionBuilder markerSubBuilder = Record2.newBuilder();
            if (this.hasMarkerField()) {
               markerSubBuilder.mergeFrom(this.getMarker());
            }

            input.readMessage(markerSubBuilder, extensionRegistry);
            this.setMarker(markerSubBuilder.buildPartial());
            break;
         case 19:
            // field 2 is stored as a group
            SettingsBuilder subBuilder = Rule.newBuilder();
            // Reads up to the matching end-group tag of field 2; the rule is built partially, so
            // an uninitialized rule is caught only by build.
            input.readGroup(2, subBuilder, extensionRegistry);
            Rule rule = subBuilder.buildPartial();
            if (this.rulesBuilder == null) {
               this.ensureRulesIsMutable();
               this.rules.add(rule);
               this.onChanged();
            } else {
               this.rulesBuilder.addMessage(rule);
            }
            break;
         default:
            // A tag that parseUnknownField cannot consume ends the read early, still keeping the
            // unknown fields gathered so far.
            if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
               break;
            }

            this.setUnknownFields(unknownFieldsBuilder.build());
            this.onChanged();
            return this;
         }
      }

      this.setUnknownFields(unknownFieldsBuilder.build());
      this.onChanged();
      return this;
   }

   private boolean hasMarkerField() {
      return (this.bitField0_ & 1) == 1;
   }

   private Record2 getMarker() {
      return this.markerBuilder == null ? this.marker : this.markerBuilder.getMessage();
   }

   /**
    * The null check covers only the plain field; when markerBuilder is live the value goes to
    * setMessage instead. Bit 1 is set in both cases.
    */
   public final PolicyBuilder setMarker(Record2 value) {
      if (this.markerBuilder == null) {
         if (value == null) {
            throw new NullPointerException();
         }

         this.marker = value;
         this.onChanged();
      } else {
         this.markerBuilder.setMessage(value);
      }

      this.bitField0_ |= 1;
      return this;
   }

   private void ensureRulesIsMutable() {
      // Copy-on-write: the first change after sharing or building swaps in a private ArrayList and
      // sets bit 2, and later calls do nothing.
      if ((this.bitField0_ & 2) != 2) {
         this.rules = new ArrayList<>(this.rules);
         this.bitField0_ |= 2;
      }

   }

   public final PolicyBuilder addRules(SettingsBuilder builderForValue) {
      if (this.rulesBuilder == null) {
         this.ensureRulesIsMutable();
         this.rules.add(builderForValue.build());
         this.onChanged();
      } else {
         this.rulesBuilder.addMessage(builderForValue.build());
      }

      return this;
   }

   private RepeatedFieldBuilder<Rule, SettingsBuilder, SettingsOrBuilder2> getRulesFieldBuilder() {
      if (this.rulesBuilder == null) {
         // Passes the current list and whether this builder owns it (bit 2) to the new builder,
         // then nulls rules so that only one form is live.
         this.rulesBuilder = new RepeatedFieldBuilder<>(this.rules, (this.bitField0_ & 2) == 2, this.getParentForChildren(), this.isClean);
         this.rules = null;
      }

      return this.rulesBuilder;
   }

   private PolicyBuilder cloneBuilder() {
      // Cloning goes through buildPartial, which also freezes the rules list; when rules builders
      // are not forced, the clone adopts that list shared and copies it on its own first add.
      return (new PolicyBuilder()).mergeFrom(this.buildPartial());
   }

   @Override
   public final AbstractMessageBuilder mergeFrom(ProtoMessage other) {
      return this.mergeFromMessage(other);
   }

   @Override
   public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistryLite extensionRegistry) {
      return this.mergeFromStream(input, extensionRegistry);
   }
}
