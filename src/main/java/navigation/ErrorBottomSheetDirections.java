/*
 * Describes a navigation action to an error bottom sheet that carries an optional title, body and
 * button text. The constructor fills a HashMap, and getArguments copies it into a Bundle for the
 * navigation framework. The getters, equals, hashCode and toString all read the same map, and
 * getActionId supplies the action id that goes with those arguments.
 */
package navigation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dalterel.lystapp.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ErrorBottomSheetDirections implements NavDirections {

    public final HashMap args = new HashMap();

    public ErrorBottomSheetDirections(
            @Nullable String dialogTitle,
            @Nullable String dialogBody,
            @Nullable String dialogButton) {
        // All three keys are stored even when the value is null, so a null text is passed on as an
        // explicit null entry rather than left out.
        args.put("dialogTitle", dialogTitle);
        args.put("dialogBody", dialogBody);
        args.put("dialogButton", dialogButton);
    }


    @SuppressWarnings("unchecked") @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each key is copied only if present. args is public and mutable, so a key removed from it
        // after construction is left out of the Bundle.
        if (args.containsKey("dialogTitle")) {
            String dialogTitle = (String) args.get("dialogTitle");
            __result.putString("dialogTitle", dialogTitle);
        }
        if (args.containsKey("dialogBody")) {
            String dialogBody = (String) args.get("dialogBody");
            __result.putString("dialogBody", dialogBody);
        }
        if (args.containsKey("dialogButton")) {
            String dialogButton = (String) args.get("dialogButton");
            __result.putString("dialogButton", dialogButton);
        }
        return __result;
    }


    @SuppressWarnings("unchecked") @Nullable
    public final String getDialogBody() {
        return (String) args.get("dialogBody");
    }


    @SuppressWarnings("unchecked") @Nullable
    public final String getDialogButton() {
        return (String) args.get("dialogButton");
    }


    @SuppressWarnings("unchecked") @Nullable
    public final String getDialogTitle() {
        return (String) args.get("dialogTitle");
    }


    @Override
    @SuppressWarnings("RedundantIfStatement")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ErrorBottomSheetDirections that = (ErrorBottomSheetDirections) object;

        // Key presence is compared before the value because get returns null both for a missing
        // key and for a stored null; this check separates the two cases.
        if (args.containsKey("dialogTitle") != that.args.containsKey("dialogTitle")) {
            return false;
        }
        if (getDialogTitle() != null ? !getDialogTitle().equals(that.getDialogTitle()) : that.getDialogTitle() != null) {
            return false;
        }
        if (args.containsKey("dialogBody") != that.args.containsKey("dialogBody")) {
            return false;
        }
        if (getDialogBody() != null ? !getDialogBody().equals(that.getDialogBody()) : that.getDialogBody() != null) {
            return false;
        }
        if (args.containsKey("dialogButton") != that.args.containsKey("dialogButton")) {
            return false;
        }
        if (getDialogButton() != null ? !getDialogButton().equals(that.getDialogButton()) : that.getDialogButton() != null) {
            return false;
        }

        return true;
    }


    @Override
    public final int hashCode() {
        // hashCode ignores key presence, which equals does check, and mixes in the action id. With
        // all three texts null, the result is 31^4 + actionId = 923521 + actionId.
        int result = 1;
        result = 31 * result + (getDialogTitle() != null ? getDialogTitle().hashCode() : 0);
        result = 31 * result + (getDialogBody() != null ? getDialogBody().hashCode() : 0);
        result = 31 * result + (getDialogButton() != null ? getDialogButton().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }


    @Override
    public final int getActionId() {
        return R.id.toErrorBottomSheetFragment;
    }


    @Override
    public final String toString() {
        // Null texts print as the word null, e.g. dialogTitle=null.
        return "ToErrorBottomSheetFragment(actionId=" + getActionId() + "){"
                + "dialogTitle=" + getDialogTitle()
                + ", dialogBody=" + getDialogBody()
                + ", dialogButton=" + getDialogButton()
                + "}";
    }
}
