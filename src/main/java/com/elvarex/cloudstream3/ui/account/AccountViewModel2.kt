/*
 * Holds the account list, the selected and edited account and the edit-mode flag as observable
 * state, and turns each account action into a state change. Every change to the list goes through
 * updateAccount, which writes the whole list to storage in sorted order and then fires the main
 * activity's account reload event. Deleting or logging in also updates the stored current account
 * through setAccount before the state changes, so storage and state agree on which account is
 * active.
 */
package com.elvarex.cloudstream3.ui.account

import androidx.lifecycle.ViewModel
import com.elvarex.cloudstream3.CloudStreamApp.Companion.removeKeys
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.utils.DataStoreHelper.Account
import com.elvarex.cloudstream3.utils.DataStoreHelper.selectedKeyIndex
import com.elvarex.cloudstream3.utils.DataStoreHelper.setAccount
import com.elvarex.cloudstream3.utils.DataStoreHelper.setAccounts
import com.elvarex.cloudstream4.state.ActionHandler
import com.elvarex.cloudstream4.state.DefaultStateContainer
import com.elvarex.cloudstream4.state.SearchableData
import com.elvarex.cloudstream4.state.StateContainer

class AccountViewModel2(
    val defaultAccount: Account,
    initialState: AccountState
) : ViewModel(),
    StateContainer<AccountState> by DefaultStateContainer(initialState),
    ActionHandler<AccountAction> {

    /**
     * The updater gets the current list and returns the new one. Storage is written inside the
     * same updateState block, so what is saved always matches the state being set. The reload
     * event fires only after the state has been replaced.
     */
    fun updateAccount(updater: (SearchableData<Int, Account>) -> SearchableData<Int, Account>) {
        updateState {
            val newAccounts = updater(accounts)

            // Persist the accounts in their sorted order
            setAccounts(Array(newAccounts.sorted.size) { idx ->
                newAccounts.data[newAccounts.sorted[idx]]!!
            })

            copy(accounts = newAccounts)
        }

        MainActivity.reloadAccountEvent(true)
    }


    override fun onAction(action: AccountAction) {
        when (action) {
            is AccountAction.SetEditMode -> updateState {
                copy(canEditAccount = action.canEditAccount)
            }

            is AccountAction.NewAccount -> updateState {
                // The new key is one more than the last key in the sorted order. For example, if
                // the last key is 5 the new key is 6, and an empty list gives 1. The name counts
                // entries, so three accounts give "Account 4".
                val newIdx = (accounts.sorted.lastOrNull() ?: 0) + 1
                val account = Account(newIdx, "Account ${accounts.data.size + 1}")

                // The new account is only staged for editing here. It joins the list when a
                // SaveAccount action follows.
                return@updateState copy(editingAccount = account)
            }

            is AccountAction.DeleteAccount -> {
                // The account's stored keys are removed before the state changes, keyed by its
                // index as a string.
                removeKeys(action.accountKeyIndex.toString())

                // If the deleted account was the active one, the default account becomes active.
                // Its stored entry is preferred, and the constructor value is used when no entry
                // exists.
                if (action.accountKeyIndex == selectedKeyIndex) {
                    val newCurrentAccount = state.value.accounts.data[defaultAccount.keyIndex] ?: defaultAccount
                    setAccount(newCurrentAccount)
                    updateState { copy(selectedKeyIndex = newCurrentAccount.keyIndex) }
                }

                updateAccount { accounts ->
                    val newAccounts = accounts.removing(action.accountKeyIndex)
                    // The default account is added back if it is missing, so a deletion never
                    // leaves the list without it.
                    if (newAccounts.data.containsKey(defaultAccount.keyIndex)) {
                        newAccounts
                    } else {
                        newAccounts.adding(defaultAccount.keyIndex, defaultAccount)
                    }
                }
            }

            is AccountAction.SaveAccount -> updateAccount {
                // The account is stored under its own keyIndex.
                it.adding(action.account.keyIndex, action.account)
            }

            is AccountAction.LoginWithAccount -> {
                val accounts = state.value.accounts
                // An index that is not in the list ends the action with no change to storage or
                // state.
                val acc = accounts.data[action.accountKeyIndex] ?: return
                // The second argument is true only when more than one account exists.
                setAccount(acc, accounts.data.size > 1)
                MainActivity.reloadAccountEvent(true)

                updateState {
                    copy(selectedKeyIndex = acc.keyIndex, editKeyIndex = acc.keyIndex)
                }
            }

            is AccountAction.EditAccount -> updateState {
                copy(editingAccount = action.account)
            }
        }
    }
}
