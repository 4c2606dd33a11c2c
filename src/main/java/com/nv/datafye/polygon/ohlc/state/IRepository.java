/*
 * Empty interface that extends IRogNode. It declares no members of its own, so an implementer
 * needs to satisfy only IRogNode.
 */
package com.nv.datafye.polygon.ohlc.state;

import com.neeve.adm.runtime.annotations.AdmGenerated;
import com.neeve.rog.IRogNode;

@AdmGenerated(
        compatLevel = "5.0.0",
        admVersion = "nvx-rumi-adm v4.0 (build 525)",
        date = "3/15/24, 10:12 AM",
        buildInfo = "nvx-rumi-datafye-polygon-ohlc-1.2.0 (Rumi ADM Maven Plugin)"
)
public
interface IRepository extends IRogNode
{
}
