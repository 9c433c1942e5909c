/*
 * Moves a node's focus state (LegalInfo) between Inactive, Active, ActiveParent, Captured and
 * their deactivated forms. A request walks up through findParentFocusNode until a parent accepts
 * the child or, at the root, the owner grants focus. A parent in ActiveParent or DeactivatedParent
 * holds its focusedChild, and clearing goes down that chain before the parent changes state. The
 * object also resolves host names, holds shared lock states, and squares long arrays through
 * squareBlock and reduce.
 */
package focus

// First-commit members of focus.FocusUtils that can't compile yet (library internals merged into it),
// moved here unchanged; FocusUtils.kt keeps the attribute arrays and the field arithmetic. They wait
// on node.OrderStatus, focusstate.LegalInfo, state.CheckoutUiState, lock.LockState,
// bits.BitExpansion and dns.HostResolver, which no file declares. Left out of the build.

import com.dalterel.lystapp.R

import bits.BitExpansion

import dns.HostResolver

import focusstate.LegalInfo

import java.net.InetAddress
import java.net.UnknownHostException

import lock.LockState

import node.OrderStatus

import state.CheckoutUiState

object FocusUtilsRest : Shutdownable, HostResolver {

    /**
     * Deactivated goes back to Inactive and DeactivatedParent to ActiveParent; other states stay
     * as they are.
     */
    @JvmStatic
    fun OrderStatus.unfocusNode() {
        when (this.focusState()) {
            LegalInfo.Deactivated -> this.updateFocusState(LegalInfo.Inactive)
            LegalInfo.DeactivatedParent -> this.updateFocusState(LegalInfo.ActiveParent)
            else -> { /* do nothing */
            }
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when there is no focused child. The link is
     * dropped only if the child let go, so a Captured child keeps it and false is returned.
     */
    @JvmStatic
    fun clearFocusedChild(node: OrderStatus): Boolean {
        val focusedNode = requireNotNull(node.focusedChild())
        return if (clearFocusState(focusedNode, clearDescendants = false)) {
            node.updateFocusedChild(null)
            true
        } else {
            false
        }
    }

    /**
     * Parents clear their focused child first and stay unchanged if it refuses; Captured gives up
     * only when clearDescendants is true. With a chain of ActiveParent, ActiveParent, Captured and
     * clearDescendants false, the leaf refuses and all three keep their state.
     */
    @JvmStatic
    fun clearFocusState(node: OrderStatus, clearDescendants: Boolean): Boolean {
        return when (node.focusState()) {
            LegalInfo.ActiveParent -> {
                if (!clearFocusedChild(node)) {
                    false
                } else {
                    node.updateFocusState(LegalInfo.Inactive)
                    true
                }
            }

            LegalInfo.Captured -> {
                if (clearDescendants) {
                    node.updateFocusState(LegalInfo.Inactive)
                }
                clearDescendants
            }

            LegalInfo.DeactivatedParent -> {
                if (!clearFocusedChild(node)) {
                    false
                } else {
                    node.updateFocusState(LegalInfo.Deactivated)
                    true
                }
            }

            LegalInfo.Active -> {
                node.updateFocusState(LegalInfo.Inactive)
                true
            }

            LegalInfo.Deactivated, LegalInfo.Inactive -> true
        }
    }

    /**
     * Active and Captured also ask the owner's focus manager to clear focus before becoming
     * Deactivated; ActiveParent keeps its child and becomes DeactivatedParent.
     */
    @JvmStatic
    fun OrderStatus.deactivateFocus() {
        when (this.focusState()) {
            LegalInfo.Active, LegalInfo.Captured ->
                this.layoutNode.owner?.focusManager?.clearFocus(true)

            LegalInfo.ActiveParent -> {
                this.updateFocusState(LegalInfo.DeactivatedParent)
                return
            }

            LegalInfo.Inactive -> {}

            else ->
                return
        }

        this.updateFocusState(LegalInfo.Deactivated)
    }

    /**
     * Granting focus to a deactivated node throws IllegalStateException through error.
     * ActiveParent becomes Active without touching its child, so callers clear the child first.
     */
    @JvmStatic
    fun OrderStatus.grantFocus() {
        val next = when (this.focusState()) {
            LegalInfo.Active -> {
                LegalInfo.Active
            }

            LegalInfo.Inactive -> {
                LegalInfo.Active
            }

            LegalInfo.Captured -> {
                LegalInfo.Captured
            }

            LegalInfo.DeactivatedParent, LegalInfo.Deactivated ->
                error("Granting focus to a deactivated node.")

            LegalInfo.ActiveParent ->
                LegalInfo.Active
        }
        this.updateFocusState(next)
    }

    @JvmStatic
    fun OrderStatus.requestOwnerFocus(): Boolean =
        checkNotNull(this.layoutNode.owner?.requestFocus()) { "Owner not initialized." }

    /**
     * Captured and deactivated nodes only resend their state as a focus event. An Inactive node
     * asks its parent, or at the root the owner, and is granted focus only if the owner agrees.
     */
    @JvmStatic
    fun OrderStatus.requestFocusInternal() {
        when (this.focusState()) {
            LegalInfo.Active -> {
                this.sendFocusEvent(this.focusState())
                return
            }

            LegalInfo.ActiveParent -> {
                if (clearFocusedChild(this)) {
                    this.grantFocus()
                }
                return
            }

            LegalInfo.Captured, LegalInfo.DeactivatedParent, LegalInfo.Deactivated -> {
                this.sendFocusEvent(this.focusState())
                return
            }

            else -> {}
        }

        val parent = this.findParentFocusNode()
        if (parent != null) {
            parent.requestChildFocus(this)
        } else if (this.requestOwnerFocus()) {
            this.grantFocus()
        }
    }

    /**
     * For a Deactivated node, unfocusNode makes it Inactive and the recursion gets it focus and
     * turns it into ActiveParent. deactivateFocus then turns that into DeactivatedParent, so the
     * node stays deactivated while its child holds focus.
     */
    @JvmStatic
    fun OrderStatus.requestChildFocus(child: OrderStatus): Boolean {
        if (!this.focusableChildren(false).contains(child)) {
            error("Non child node cannot request focus.")
        }

        when (this.focusState()) {
            LegalInfo.Captured ->
                return false

            LegalInfo.Deactivated -> {
                this.unfocusNode()
                return this.requestChildFocus(child).also {
                    this.deactivateFocus()
                }
            }

            LegalInfo.Inactive -> {
                val parent = this.findParentFocusNode()
                // If the owner refuses at the root, parent is null and the next branch returns
                // false.
                if (parent == null && this.requestOwnerFocus()) {
                    this.updateFocusState(LegalInfo.Active)
                    return this.requestChildFocus(child)
                }
                return if (parent != null && parent.requestChildFocus(this)) {
                    this.requestChildFocus(child)
                } else {
                    false
                }
            }

            LegalInfo.Active ->
                this.updateFocusState(LegalInfo.ActiveParent)

            LegalInfo.ActiveParent -> {
                if (!clearFocusedChild(this)) {
                    return false
                }
            }

            LegalInfo.DeactivatedParent -> {
                if (this.focusedChild() != null && !clearFocusedChild(this)) {
                    return false
                }
            }
        }

        child.grantFocus()
        this.updateFocusedChild(child)
        return true
    }

    /**
     * A NullPointerException from getAllByName is rethrown as UnknownHostException with it as
     * cause, so callers need to catch only that exception.
     */
    override fun lookup(hostname: String): List<InetAddress> = try {
        val addresses = InetAddress.getAllByName(hostname)
        addresses.toList()
    } catch (e: NullPointerException) {
        throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply { initCause(e) }
    }

    @JvmField
    val unlockFailState = CheckoutUiState("UNLOCK_FAIL")
    @JvmField
    val lockedState = CheckoutUiState("LOCKED")
    @JvmField
    val unlockedState = CheckoutUiState("UNLOCKED")
    /**
     * The LockState values wrap the same CheckoutUiState instances declared above.
     */
    @JvmField
    val lockedStateRef = LockState(lockedState)
    @JvmField
    val unlockedStateRef = LockState(unlockedState)

    @JvmStatic
    fun squareBlock(xComp: LongArray, target: LongArray) {
        BitExpansion.expand(9, xComp, target)
    }

    @JvmStatic
    fun square(xComp: LongArray, target: LongArray) {
        val tempString = LongArray(18)
        squareBlock(xComp, tempString)
        reduce(tempString, target)
    }

    /**
     * The check comes after the body, so numRepetitions of 0 or less still squares once. With 3,
     * reduce runs three times, and each later round squares the previous target.
     */
    @JvmStatic
    fun squareRepeated(xComp: LongArray, numRepetitions: Int, target: LongArray) {
        val tempString = LongArray(18)
        squareBlock(xComp, tempString)
        var i = 0

        while (true) {
            reduce(tempString, target)
            if (++i >= numRepetitions) {
                break
            }
            squareBlock(target, tempString)
        }
    }
}
