/*
 * Adapts DetailViewModel.showAdminCommandDialog into a two-argument function value, passing the
 * command and nullable Int straight through.
 */
package com.ixrito.app.ui.feature.detail

import com.ixrito.core.data.network.admin.model.request.AdminCommandIntern

class AdminCommandDialogReference(private val r: DetailViewModel) :
    Function2<AdminCommandIntern, Int?, Unit> {
    override fun invoke(p1: AdminCommandIntern, p2: Int?) = r.showAdminCommandDialog(p1, p2)
}
