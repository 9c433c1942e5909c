/*
 * Serves several unrelated callback interfaces through one object; each method casts target to the
 * type its own callback supplies, so an instance is useful only for the callbacks matching what it
 * was built with. The cursor callback marks every listed row dropped as too old. The rule loader
 * reads a weights file into named tensors, renames them through Model.registry, builds one Model
 * and then loads or downloads each rule file against it. The fragment-result and notification
 * callbacks start view-model coroutines, and the success callback hands its result to
 * FirebaseMessaging.
 */
package app.internal;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.z0_2;

import app.analytics.events.AnalyticsEvent;
import app.applink.RuleDownloader;
import app.brand.BrandEntity;
import app.crash.CrashShield;
import app.hometab.viewmodel.CreateUglSuccessContinuation;
import app.notifications.GroupedNotificationsFragment;
import app.sensor.RuleLoadCallback;
import app.transport.db.TransportDatabase;
import app.ui2.ReportingConfig;
import app.util.AppHelpers;
import ec.TopicSubscription;
import d8.Reporter;
import fa.RuleLoader;
import grouped.notifications.ExpandGroupedNotifications;
import notifications.overlay.GroupedNotification;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import s8.Logger;
import sales.feed.BrandClickListener;
import sales.feed.BrandSelectedCollector;
import states.FileNames;
import v7.Model;
import v7.ModelFiles;
import v7.RuleSpec;
import v7.Tensor;
import z8.DroppedEvent;

import com.facebook.FacebookException;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dalterel.home.notificationsOverlay.view.viewmodel.GroupedNotificationsViewModel;
import com.dalterel.home.view.HomeActivity;
import com.dalterel.home_tab.master.view.HomeTabFragment;
import com.dalterel.home_tab.master.view.viewmodel.HomeTabViewModel;
import com.dalterel.lystapp.R;
import com.dalterel.bralafen.sales.sales_feed.view.SalesFragment;
import com.dalterel.bralafen.sales.sales_feed.view.SalesViewModel;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Left out of the build: the members of MultiListener that wait on classes not yet in the build
 * (merged library internals, and SalesFragment / HomeTabFragment / GroupedNotificationsFragment),
 * moved here unchanged. Move each back into MultiListener once what it names compiles.
 *
 * One listener object serves several callback interfaces. The runtime type of target depends on
 * which callback fires, and each method casts it to that type.
 */
public final class MultiListenerRest implements ReportingConfig.ReportingCallback, RuleDownloader.Listener, TransportDatabase.Callback, OnSuccessListener, RuleLoader.Callback, FragmentResultListener {

  /**
   * Its runtime type is a Cursor-owning TransportDatabase, a List of RuleSpec.Entry, a String, a
   * HomeTabFragment, a GroupedNotificationsFragment or a FirebaseMessaging, depending on which
   * method is called.
   */
  public final Object target;

  public MultiListenerRest(Object target) {
    this.target = target;
  }

  @Override
  public final Object apply(Object obj) {
    // Column 0 is read as the row id and column 1 as its message; an empty cursor marks nothing,
    // and the result is always null.
    Cursor cursor = (Cursor) obj;
    TransportDatabase transportDatabase = (TransportDatabase) target;
    Logger logger = TransportDatabase.logger;
    while (cursor.moveToNext()) {
      int _ID = cursor.getInt(0);
      String MESSAGE = cursor.getString(1);
      transportDatabase.markDropped(_ID, DroppedEvent.DropReason.MESSAGE_TOO_OLD, MESSAGE);
    }
    return null;
  }

  @Override
  public final void loadRuleFiles(File file) {
    // The target list holds the rule entries that are loaded once the model exists.
    Iterable<RuleSpec.Entry> iterable = (List) target;
    Intrinsics.checkNotNullParameter(iterable, "$slaves");
    Intrinsics.checkNotNullParameter(file, "file");
    Map registry = Model.registry;
    ModelFiles modelFiles = ModelFiles.instance;
    // The weights file holds a little-endian header length, a JSON header of tensor shapes, then the float data
    HashMap<String, Tensor> weights = null;
    // Once CrashShield has a report for ModelFiles, parsing is skipped, weights stay null and no
    // rule is loaded.
    if (!CrashShield.isReported(ModelFiles.class)) {
      try {
        InputStream inputStream = new FileInputStream(file);
        // available() is taken as the whole file's size, and the full file is read into memory
        // before parsing.
        int available = inputStream.available();
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        byte[] bytes = new byte[available];
        dataInputStream.readFully(bytes);
        dataInputStream.close();
        // The first four bytes give the header length; with fewer bytes nothing is parsed.
        if (available >= 4) {
          ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
          headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
          int headerLength = headerBuffer.getInt();
          // Tensor data starts right after the header; a 20-byte header puts the first tensor at
          // offset 24.
          int position = headerLength + 4;
          if (available >= position) {
            JSONObject header = new JSONObject(new String(bytes, 4, headerLength, Charsets.UTF_8));
            JSONArray names = header.names();
            int count = names.length();
            String[] keys = new String[count];
            for (int index = 0; index < count; index++) {
              keys[index] = names.getString(index);
            }
            // Tensors are read in sorted name order, so the file's data must be laid out in that
            // order.
            if (count > 1) {
              Arrays.sort(keys);
            }
            HashMap<String, Tensor> parsed = new HashMap<>();
            boolean complete = true;
            for (String key : keys) {
              if (key == null) {
                continue;
              }
              JSONArray shapeArray = header.getJSONArray(key);
              int dimensions = shapeArray.length();
              int[] shape = new int[dimensions];
              // The float count is the product of the dimensions, so a shape of [2, 3] needs 6
              // floats, 24 bytes; an empty shape counts as one float.
              int size = 1;
              for (int index = 0; index < dimensions; index++) {
                shape[index] = shapeArray.getInt(index);
                size *= shape[index];
              }
              int byteCount = size * 4;
              int end = position + byteCount;
              // A tensor running past the end of the file marks the set incomplete, and then no
              // weights are kept at all.
              if (end > available) {
                complete = false;
                break;
              }
              ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, position, byteCount);
              dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
              Tensor tensor = new Tensor(shape);
              dataBuffer.asFloatBuffer().get(tensor.data, 0, size);
              parsed.put(key, tensor);
              position = end;
            }
            if (complete) {
              weights = parsed;
            }
          }
        }
      } catch (Exception e) {
      } catch (Throwable e) {
        // Exceptions are caught silently by the branch above, so only other throwables are
        // reported to CrashShield.
        CrashShield.report(ModelFiles.class, e);
      }
    }
    // Names found in the registry are replaced by their mapped names; names not found keep their
    // own.
    HashMap<String, Tensor> renamedWeights = null;
    if (weights != null) {
      renamedWeights = new HashMap<>();
      Map registryMap = null;
      // With ModelFiles parsed but Model already reported, the registry stays null and every name
      // is kept.
      if (!CrashShield.isReported(Model.class)) {
        try {
          registryMap = Model.registry;
        } catch (Throwable th) {
          CrashShield.report(Model.class, th);
        }
      }
      for (Map.Entry<String, Tensor> entry : weights.entrySet()) {
        String key = entry.getKey();
        if (registryMap != null && registryMap.containsKey(entry.getKey())) {
          key = (String) registryMap.get(entry.getKey());
          // A registry entry mapping to null drops the whole renamed set, so no model is built.
          if (key == null) {
            renamedWeights = null;
            break;
          }
        }
        renamedWeights.put(key, entry.getValue());
      }
    }
    Model model = null;
    if (renamedWeights != null) {
      try {
        // A constructor failure leaves model null, which skips every rule entry.
        model = new Model(renamedWeights);
      } catch (Exception e) {
      }
    }
    if (model != null) {
      for (RuleSpec.Entry ruleEntry : iterable) {
        StringBuilder sb = new StringBuilder();
        sb.append(ruleEntry.prefix);
        sb.append('_');
        // The rule file's name is built from the entry's prefix, an underscore, its version and
        // "_rule".
        String fileName = FileNames.build(sb, ruleEntry.version, "_rule");
        String url = ruleEntry.url;
        RuleLoadCallback ruleLoadCallback = new RuleLoadCallback(ruleEntry, model);
        File ruleFile = new File(ModelFiles.getDirectory(), fileName);
        // With no URL or an existing file, the rule is loaded from disk at once; otherwise a
        // RuleDownloader task is started for the URL, the target file and the load callback.
        if (url == null || ruleFile.exists()) {
          ruleLoadCallback.load(ruleFile);
        } else {
          AsyncTaskInstrumentation.execute(new RuleDownloader(url, ruleFile, ruleLoadCallback), new String[0]);
        }
      }
    }
  }

  @Override
  public final void onDebugModeChanged(boolean enabled) {
    // Here target is the string the report is built from; disabling debug mode does nothing.
    String arg = (String) target;
    int staticValue = FacebookException.a;
    if (enabled) {
      try {
        h8.a_2 report = new h8.a_2(arg);
        boolean incomplete = true;
        // Nothing is reported when either checked field of the built object is null, and an
        // exception while building or reporting is dropped.
        if ((report.b == null || report.c == null) ? false : true) {
          incomplete = false;
        }
        if (!incomplete) {
          Reporter.report(report.a, report.toString());
        }
      } catch (Exception e) {
      }
    }
  }

  @Override
  public final void onFragmentResult(String str, Bundle bundle) {
    HomeTabFragment fragment = (HomeTabFragment) target;
    int i = HomeTabFragment.DEFAULT_FLAG;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(str, "key");
    // The hash comparison is only a quick first test; equals decides, and any other key is
    // ignored.
    if (str.hashCode() == -2133486427 && str.equals("createUglSuccess")) {
      String string = bundle.getString("uglName");
      String string2 = bundle.getString("productId");
      String string3 = bundle.getString("image");
      HomeTabViewModel viewModel = fragment.getViewModel();
      // String.valueOf turns a missing bundle entry into the text "null" rather than a null
      // argument.
      String uglName = String.valueOf(string);
      String productId = String.valueOf(string2);
      String image = String.valueOf(string3);
      viewModel.getClass();
      // The coroutine runs in the view model's scope on its dispatcher.
      BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new CreateUglSuccessContinuation(viewModel, uglName, productId, image, null));
    }
  }

  public final void onNotificationAction(GroupedNotification groupedNotification, int i) {
    GroupedNotificationsFragment fragment = (GroupedNotificationsFragment) target;
    GroupedNotificationsFragment.Companion companion = GroupedNotificationsFragment.Companion;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    GroupedNotificationsViewModel viewModel = fragment.getViewModel();
    viewModel.getClass();
    // The grouped notification and the index i go to ExpandGroupedNotifications, which runs in the
    // view model's scope with feedRepository passed as the coroutine context.
    BuildersKt.launch(AppHelpers.getViewModelScope(viewModel), viewModel.feedRepository, CoroutineStart.DEFAULT, new ExpandGroupedNotifications(viewModel, i, groupedNotification, null));
  }

  @Override
  public final void onSuccess(Object obj) {
    // The result arrives as Object and is cast to TopicSubscription before it is passed on with
    // target.
    FirebaseMessaging.e((FirebaseMessaging) target, (TopicSubscription) obj);
  }
}
