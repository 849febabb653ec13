#!/usr/bin/env bash
# Fetches the AARs that build/aars.txt lists and unpacks them (classes.jar onto the class path, res/ for aapt), then has
# aapt build R and the packaged resources, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
if [ ! -d $T/aars ]; then
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>'
    while IFS=: read -r g a v; do echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"; done < build/aars.txt
    echo '</dependencies></project>'; } > $T/aars.xml
  mvn -q -B -f $T/aars.xml dependency:copy-dependencies -DoutputDirectory=aars
fi
libres=(); pkgs=(com.womomoav.app com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif com.just.agentweb com.umeng.umzid)
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); d=$T/aar/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    if [[ $n != monitor-* ]] && [ -f "$d/classes.jar" ]; then
      unzip -qo "$d/classes.jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' -d "$d/classes" 2>/dev/null || true
      [[ $n != rxlifecycle-* && $n != refresh-* ]] || python3 build/jetify.py "$d/classes"
      cp -r "$d/classes/." $T/classes/
    fi
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
  fi
  [ -f $d/classes.jar ] && [[ $n == monitor-* ]] && cp $d/classes.jar $T/aar/monitor-classes.jar
  if [ -d "$d/res" ] && [[ $n != support-compat-* ]]; then
    libres+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$extra" -F $T/app.ap_ >/dev/null
B=$(pwd)/$T
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ralrenia.cache\n' \
  "$(pwd)/src/main/AndroidManifest.xml" "$B/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
