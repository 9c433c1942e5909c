/*
 * Holds per-event parameter rules parsed from a JSON config and answers which rule type applies to
 * an event parameter. loadRules refills the shared rules list and processEventNames set from
 * ConfigRepository, and getMatchedRuleType reads a copy of that list. Both return early once
 * CrashShield flags this object, and hand unexpected Throwables to CrashShield.report instead of
 * letting them propagate.
 */
package analytics.rules

import android.util.Log
import app.crash.CrashShield
import app.internal.LegalInfo
import app.ui2.ConfigRepository
import app.ui2.JsonMaps
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

@Instrumented
internal object RuleCache {
    private val TAG = RuleCache::class.java.canonicalName
    /**
     * Only events whose config has a restrictive_param object end up here; loadRules replaces the
     * contents wholesale.
     */
    private val rules = mutableListOf<Rule>()
    /**
     * Event names whose config contains a process_event_name key, whatever its value, in a
     * copy-on-write set.
     */
    private val processEventNames: MutableSet<String> = CopyOnWriteArraySet()
    var isEnabled = false
    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        // Skip entirely once this object has been flagged as crashing
        if (CrashShield.isCrashing(this)) {
            return null
        }
        try {
            try {
                // The loop runs over a copy, so loadRules clearing or refilling the list
                // afterwards does not change this iteration.
                val rulesToLookup =
                    ArrayList(rules)
                for (rule in rulesToLookup) {
                    if (rule == null) {
                        continue
                    }
                    // The first rule with a matching name and key wins: with rule purchase holding
                    // params {email=pii}, ("purchase","email") returns pii and
                    // ("purchase","phone") returns null. A null eventName never matches.
                    if (rule.name == eventName) {
                        for (key in rule.params.keys) {
                            if (paramName == key) {
                                return rule.params[key]
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
            return null
        } catch (t: Throwable) {
            CrashShield.report(this, t)
            return null
        }
    }

    class Rule(var name: String, var params: Map<String, String>)

    fun loadRules() {
        // Skip entirely once this object has been flagged as crashing
        if (CrashShield.isCrashing(this)) {
            return
        }
        try {
            val configString =
                ConfigRepository.getConfig(LegalInfo.getConfigKey(), false)?.value

            // A null or empty config leaves the previously loaded rules in place.
            if (!configString.isNullOrEmpty()) {
                // Parsing happens before the clear, so a malformed top-level string keeps the old
                // rules.
                val rulesJsonObject = JSONObject(configString)
                rules.clear()
                processEventNames.clear()
                val iterator = rulesJsonObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val eventRulesJsonObject = rulesJsonObject.getJSONObject(key)
                    val restrictiveParamObj: JSONObject? = eventRulesJsonObject
                        ?.optJSONObject("restrictive_param")
                    val rule =
                        Rule(key, HashMap())
                    if (restrictiveParamObj != null) {
                        rule.params = JsonMaps.toMap(restrictiveParamObj)
                        rules.add(rule)
                    }
                    if (eventRulesJsonObject?.has("process_event_name") == true) {
                        processEventNames.add(rule.name)
                    }
                }
            }
        } catch (e: Exception) {
            // malformed settings are ignored
        } catch (t: Throwable) {
            CrashShield.report(this, t)
        }
    }
}
