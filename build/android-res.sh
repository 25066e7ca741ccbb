#!/bin/bash
# Unpacks the AARs Maven resolved, puts their classes on the class path, runs aapt (v1) over app + library res.
# Args: none. Run from ${project.basedir} (exec-maven-plugin does). Reads target/aar-runtime.txt, target/aar-test.txt
# (written by maven-dependency-plugin:build-classpath, ':'-separated, in Maven's resolution order).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
# AARs are unpacked once per dependency list; aapt runs every build
STAMP=$T/aar/.unpacked
FRESH=1
if [ -f $STAMP ] && cat $T/aar-runtime.txt $T/aar-test.txt | cmp -s - $STAMP; then FRESH=0; fi
[ $FRESH = 1 ] && rm -rf $T/aar
rm -rf $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

RES_ARGS=(-S src/main/res)
PKGS=()
unpack() { # $1 = .aar file, $2 = where its classes go
  local aar=$1 out=$2 d pkg j
  d=$T/aar/$(basename "$aar" .aar)
  if [ $FRESH = 1 ]; then
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
    rm -rf "$out/META-INF/MANIFEST.MF" "$out/module-info.class" "$out/META-INF/versions"
    [ -d "$d/res" ] && python3 build/aapt1-sanitize.py "$d/res" >> $T/sanitize.log
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
}
IFS=: read -r -a RUNTIME < <(tr -d "\n" < $T/aar-runtime.txt; echo) 
IFS=: read -r -a ALL < <(tr -d "\n" < $T/aar-test.txt; echo)
for a in "${RUNTIME[@]}"; do [ -n "$a" ] && unpack "$a" $T/classes; done
for a in "${ALL[@]}"; do
  [ -n "$a" ] || continue
  case ":$(tr -d '\n' < $T/aar-runtime.txt):" in *":$a:"*) ;; *) unpack "$a" $T/test-classes ;; esac
done
cat $T/aar-runtime.txt $T/aar-test.txt > $STAMP
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
echo "aapt: ${#RES_ARGS[@]} -S args / 2, extra packages: $EXTRA" > $T/aapt-cmd.txt
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J $T/generated-sources/r \
  -F $T/resources.ap_ 2>&1 | tee $T/aapt.log
set +x
# aapt1-sanitize.py dropped android:lStar from these styleables: alias X_android_lStar to X_lStar in every R.java
for s in $(cat $T/aar/*/lstar-styleables.txt 2>/dev/null | sort -u); do
  find $T/generated-sources/r -name R.java -exec sed -i -E \
    "s/^(\s*)public static (final )?int ${s}_lStar\s*=\s*([^;]+);/&\n\1public static \2int ${s}_android_lStar = \3;/" {} +
done
