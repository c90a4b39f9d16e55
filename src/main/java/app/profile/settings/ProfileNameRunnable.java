/*
 * Runs one of two follow-up actions for the profile settings screen as an RxJava Action, chosen by
 * the kind given at construction. Kind 0 applies a saved name to the screen, and any other kind
 * loads the avatar at a URL through Glide. The fragment and string are fixed per instance, so one
 * instance serves one completion. Both paths read the fragment's binding and throw
 * NullPointerException if it is null when run.
 */
package app.profile.settings;

import android.content.Context;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.dallenia.safepath.family.core.data.model.Avatar;

import java.util.concurrent.ExecutionException;

import app.common2.AvatarUtils;
import app.ui.binding2.ProfileSettingsFragmentBinding;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileNameRunnable implements Action {
   /**
    * 0 selects onNameSaved; every other value, for example 1 or -1, selects preloadAvatar.
    */
   public final int kind;
   public final ProfileSettingsFragment owner;
   /**
    * Holds the new name for kind 0 and the file URL for every other kind.
    */
   public final  String value;

   @Override
   public final void run() throws InterruptedException, ExecutionException {
      switch (this.kind){
         default:
            ProfileNameRunnable.preloadAvatar(this.owner, this.value);
            return;
         case 0:
            ProfileNameRunnable.onNameSaved(this.owner, this.value);
      }
   }

   public ProfileNameRunnable(ProfileSettingsFragment profileSettingsFragment, String string, int n) {
      this.kind = n;
      this.owner = profileSettingsFragment;
      this.value = string;
   }
   private static final void onNameSaved(ProfileSettingsFragment owner, String newName) {
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(newName, "$newName");
      owner.getAnalytics().logEvent("EditProfileSuccess");
      ProfileSettingsFragmentBinding binding = owner.binding;
      Intrinsics.checkNotNull(binding);
      binding.nameText.setText(newName);
      owner.setPushNotificationsLabel(newName);
      owner.setLocationLabel(newName);
      owner.setChildDashboardLabel(newName);
      // The avatar is rebound from the new name only while profileEdited is false; otherwise the
      // current avatar is left as it is.
      if (!owner.profileEdited) {
         owner.bindAvatar(newName, (String)null);
      }

   }
   private static final void preloadAvatar(ProfileSettingsFragment owner, String fileUrl) throws InterruptedException, ExecutionException {
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(fileUrl, "$fileUrl");
      Context context = owner.getContext();
      // A fragment with no context gets no load, and run returns without error.
      if (context != null) {
         Avatar avatar = AvatarUtils.avatarFromUrl(context, fileUrl);
         RequestBuilder request = owner.getRequestManager().load(avatar.getPhotoUri()).apply(RequestOptions.signatureOf(avatar.getSignature()));
         ProfileSettingsFragmentBinding binding = owner.binding;
         Intrinsics.checkNotNull(binding);
         // The size requested is the avatar view's measured size. The submit(...).get() call
         // blocks the calling thread until the load ends, a failed load surfaces from run as
         // ExecutionException, and the loaded resource is discarded.
         int width = binding.avatarImage.getMeasuredWidth();
         ProfileSettingsFragmentBinding heightBinding = owner.binding;
         Intrinsics.checkNotNull(heightBinding);
         ((FutureTarget) request.submit(width, heightBinding.avatarImage.getMeasuredHeight())).get();
      }

   }
}
