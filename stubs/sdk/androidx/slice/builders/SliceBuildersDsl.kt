// Stand-in for the Kotlin DSL of androidx slice-builders-ktx (not served by a registry): list,
// header, row, seeMoreRow, gridRow and cell fill the builders of this package and build the Slice.
package androidx.slice.builders

import android.content.Context
import android.net.Uri
import androidx.slice.Slice

inline fun list(context: Context, uri: Uri, ttl: Long, addRows: ListBuilderDsl.() -> Unit): Slice =
    ListBuilderDsl(context, uri, ttl).apply(addRows).build()

inline fun ListBuilderDsl.header(buildHeader: HeaderBuilderDsl.() -> Unit): ListBuilder =
    setHeader(HeaderBuilderDsl().apply(buildHeader))

inline fun ListBuilderDsl.row(buildRow: RowBuilderDsl.() -> Unit): ListBuilder =
    addRow(RowBuilderDsl().apply(buildRow))

inline fun ListBuilderDsl.seeMoreRow(buildRow: RowBuilderDsl.() -> Unit): ListBuilder =
    setSeeMoreRow(RowBuilderDsl().apply(buildRow))

inline fun ListBuilderDsl.gridRow(buildGrid: GridRowBuilderDsl.() -> Unit): ListBuilder =
    addGridRow(GridRowBuilderDsl().apply(buildGrid))

inline fun GridRowBuilderDsl.cell(buildCell: CellBuilderDsl.() -> Unit): GridRowBuilder =
    addCell(CellBuilderDsl().apply(buildCell))
