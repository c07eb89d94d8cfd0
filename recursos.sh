#!/usr/bin/env bash
# Empaqueta con aapt el res/ de la app y el de la librería de recorte en el APK de recursos que lee
# Robolectric. Cada recurso que existe recibe el id que nombra R.java: una primera pasada lista los
# recursos, y con ellos y R.java se escribe target/public/values/public.xml para la segunda.
# Solo se genera el R de com.soundcloud.android.crop; el de la app es src/main/java/.../R.java.
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk
RES=(-S src/main/res -S target/aar/android-crop/res --auto-add-overlay -I "$FW")
mkdir -p target/public/values target/generated-sources/crop-r
aapt package -f -M src/main/AndroidManifest.xml "${RES[@]}" -F target/recursos-sin-ids.ap_
aapt dump resources target/recursos-sin-ids.ap_ |
  awk 'FNR == NR {
         if ($0 ~ /static final class/) clase = $5
         else if (clase != "styleable" && match($0, /int [A-Za-z0-9_]+=0x[0-9a-f]+/)) {
           split(substr($0, RSTART + 4, RLENGTH - 4), p, "="); id[clase "/" p[1]] = p[2]
         }
         next
       }
       /spec resource/ {
         sub(/:$/, "", $4); sub(/.*:/, "", $4); split($4, p, "/"); nombre = p[2]; clave = p[1] "/" nombre
         gsub(/\./, "_", clave)
         if (!(clave in id)) next
         if (p[1] == "id") print "  <item type=\"id\" name=\"" nombre "\"/>"
         print "  <public type=\"" p[1] "\" name=\"" nombre "\" id=\"" id[clave] "\"/>"
       }
       BEGIN { print "<resources>" } END { print "</resources>" }' \
    src/main/java/es/dravivio/KidsPhotoCall/R.java - > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/public "${RES[@]}" -F target/kidsphotocall.ap_ \
  -m -J target/generated-sources/crop-r --custom-package com.soundcloud.android.crop
